/*
 * Lists image licenses in a RecyclerView and opens a license's URL when the adapter reports a
 * click. On resume it subscribes to the view model's license stream, triggers loadLicenses,
 * attaches the view model's adapter once and listens on that adapter for URLs. On pause it clears
 * both the view model and the adapter. bindViewModel must run before resume, since every lifecycle
 * and menu method dereferences viewModel.
 */
package com.cydelix.mobile.android.core.presentation.settings.view;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.audio.events.Image2;
import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.ImageLicensesViewModel;
import com.cydelix.mobile.android.da.R;

public class ImageLicensesView extends ConstraintLayout implements BaseView<ImageLicensesViewModel> {

    /**
     * Filled by ButterKnife in onFinishInflate through ImageLicensesView_ViewBinding.
     */
    @BindView(R.id.image_licenses_list)
    RecyclerView list;

    private ImageLicensesViewModel viewModel;

    /**
     * Receives each Image2 emitted by the view model's license observable.
     */
    private final ObservableFieldObserver<Image2> itemClickListener = new ObservableFieldObserver<Image2>() {
        @Override
        public void onValueChanged(ObservableField<Image2> source, Image2 image) {
            // Each license the view model delivers becomes a row of the adapter.
            viewModel.getAdapter().addLicense(image);
        }
    };

    /**
     * Receives the URL string the adapter reports, parses it into a Uri and forwards it to the
     * view model to open.
     */
    private final ObservableFieldObserver<String> urlClickListener = new ObservableFieldObserver<String>() {
        @Override
        public void onValueChanged(ObservableField<String> source, String url) {
            viewModel.openLicenseUrl(Uri.parse(url));
        }
    };

    public ImageLicensesView(Context context) {
        super(context);
    }

    public ImageLicensesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLicensesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViewModel(ImageLicensesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding comes first so that list is non-null before it is configured below.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Dividers follow the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        // A fixed size lets RecyclerView skip re-measuring the list itself when the adapter
        // contents change.
        list.setHasFixedSize(true);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(decoration);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        // The observer is attached before loadLicenses so that licenses emitted during loading
        // reach the adapter.
        viewModel.addLicensesObserver(itemClickListener);
        viewModel.loadLicenses();

        // The adapter is set only once per view; later resumes keep the one already attached.
        if (list.getAdapter() == null) {
            list.setAdapter(viewModel.getAdapter());
        }

        viewModel.getAdapter().addUrlObserver(urlClickListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        // Both are cleared on pause, and the next resume subscribes and loads again from the
        // start.
        viewModel.clear();
        viewModel.getAdapter().clear();
    }

    @Override
    public Toolbar getToolbar() {
        return ButterKnife.findById(this, R.id.image_licenses_toolbar);
    }

    @Override
    public String getToolbarTitle() {
        return getContext().getString(R.string.settings_picture_credits_label);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return viewModel.onMenuItemSelected(item);
    }

    /**
     * No menu is inflated, which matches getMenuResource returning 0.
     */
    @Override
    public void inflateMenu(Menu inflater) {
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public int getMenuResource() {
        return 0;
    }
}
