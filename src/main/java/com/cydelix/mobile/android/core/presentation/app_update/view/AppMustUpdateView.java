/*
 * Root layout of the must-update screen. It keeps the bound AppMustUpdateViewModel and disables
 * all BaseView toolbar and menu hooks. It answers back presses from the model's isUpdateRequired
 * and forwards download clicks to the model's update listener. The click wiring comes from
 * ButterKnife, bound once inflation finishes.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateViewModel;

public class AppMustUpdateView extends ConstraintLayout implements BaseView<AppMustUpdateViewModel> {
    private AppMustUpdateViewModel viewModel;

    public AppMustUpdateView(Context context) {
        super(context);
    }

    public AppMustUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppMustUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViewModel(AppMustUpdateViewModel viewModel) {
        // Must be set before any back press or download click, since both dereference viewModel.
        this.viewModel = viewModel;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding after super.onFinishInflate means the layout's child views exist, so the
        // generated binding can find the download button.
        ButterKnife.bind(this);
    }

    @Override
    public void inflateMenu(Menu menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public int getMenuResource() {
        return 0;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    public boolean canProceed() {
        // Returns the model's isUpdateRequired unchanged as the back-press answer.
        return viewModel.isUpdateRequired();
    }

    @Optional
    @OnClick
    public void onDownloadClicked(View v) {
        viewModel.getUpdateClickListener().onClick(v);
    }
}
