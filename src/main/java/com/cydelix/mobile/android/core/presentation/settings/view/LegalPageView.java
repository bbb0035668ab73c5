/*
 * Renders a legal page in a WebView. The hosting screen first calls setPageType. On resume the
 * view subscribes to the view model's page state and asks it to load that page. Each state either
 * loads its file URL into the WebView or shows an indefinite error snackbar with a retry action.
 * On pause the snackbar is dismissed and the view model is cleared, and the page type also picks
 * the toolbar title.
 */
package com.cydelix.mobile.android.core.presentation.settings.view;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.presentation.base.models.UiError;
import com.cydelix.mobile.android.core.presentation.base.models.UiErrorKt;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.LegalPageViewModel;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.model.LegalPageScreenState;
import com.cydelix.mobile.android.da.R;

import dagger.internal.Preconditions;

import kotlin.Unit;

public class LegalPageView extends ConstraintLayout implements BaseView<LegalPageViewModel> {

    @BindView(R.id.legal_webview)
    WebView webView;

    private LegalPageViewModel viewModel;

    /**
     * Holds the last snackbar shown so onScreenPaused can dismiss it; it stays null until the
     * first error.
     */
    private Snackbar errorSnackbar;

    /**
     * Set by LegalPageScreen before resume; loadLegalPage and getToolbarTitle both reject a null
     * value.
     */
    private LegalPage pageType;
    final ObservableFieldObserver<LegalPageScreenState> stateListener = new ObservableFieldObserver<LegalPageScreenState>() {
        @Override
        public void onValueChanged(ObservableField<LegalPageScreenState> source, LegalPageScreenState state) {
            // Each state takes one branch. An error state never touches the WebView, so any
            // previously loaded content stays visible.
            if (state.hasError()) {
                final UiError error = state.getError();
                String message = UiErrorKt.getDisplayMessage(error, getContext());
                // LENGTH_INDEFINITE keeps the message up until it is dismissed, here by
                // onScreenPaused or by tapping the action.
                errorSnackbar = Snackbar.make(LegalPageView.this, message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.unrecoverable_error_retry_button_label, view -> onRetryClicked(error, view));
                errorSnackbar.show();
            } else {
                webView.loadUrl(state.getFileUrl());
            }
        }

        private void onRetryClicked(UiError error, View view) {
            // Runs the retry lambda carried by the error; its Unit result is ignored.
            Unit unit = error.getRetryAction().invoke();
        }

    };

    public LegalPageView(Context context) {
        super(context);
    }

    public LegalPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LegalPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPageType(LegalPage pageType) {
        this.pageType = pageType;
    }

    @Override
    public void bindViewModel(LegalPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        // Subscribes before loading so the state produced by loadLegalPage reaches stateListener.
        viewModel.addPageObserver(stateListener);
        viewModel.loadLegalPage(Preconditions.checkNotNull(pageType));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onScreenPaused() {
        if (errorSnackbar != null) {
            errorSnackbar.dismiss();
        }
        viewModel.clear();
    }

    @Override
    public Toolbar getToolbar() {
        return ButterKnife.findById(this, R.id.legal_toolbar);
    }

    @Override
    public String getToolbarTitle() {
        int title;
        // Each LegalPage constant maps to one title string, and any other value throws
        // IllegalStateException, so a new constant needs its own case here.
        switch (Preconditions.checkNotNull(pageType)) {
            case TERMS:
                title = R.string.settings_tandc_label;
                break;
            case PRIVACY:
                title = R.string.settings_privacy_label;
                break;
            case IMPRINT:
                title = R.string.settings_imprint_label;
                break;
            default:
                throw new IllegalStateException();
        }
        // title holds a string resource id, resolved against the current Context.
        return getContext().getString(title);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return viewModel.onMenuItemSelected(item);
    }

    /**
     * No menu is inflated; getMenuResource returns 0 to match.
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
