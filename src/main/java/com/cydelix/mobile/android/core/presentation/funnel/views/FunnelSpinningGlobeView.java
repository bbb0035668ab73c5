/*
 * FrameLayout that meets the BaseView contract with fixed answers: no menu, toolbar, title,
 * navigation or back handling, and no view-model binding. Its three constructors only forward to
 * FrameLayout.
 */
package com.cydelix.mobile.android.core.presentation.funnel.views;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.appbase.BaseViewModel;

public class FunnelSpinningGlobeView extends FrameLayout implements BaseView<BaseViewModel> {

    public FunnelSpinningGlobeView(Context context) {
        super(context);
    }

    public FunnelSpinningGlobeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FunnelSpinningGlobeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateMenu(Menu menu) {

    }

    @Override
    public int getMenuResource() {
        // Returns 0 in place of a menu resource, matching the empty inflateMenu.
        return 0;
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public Toolbar getToolbar() {
        // Returns null, so callers cannot rely on getting a toolbar from this view.
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * The view model is ignored, so nothing in it reaches this view.
     */
    @Override
    public void bindViewModel(BaseViewModel viewModel) {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Returning false leaves every menu item unhandled by this view.
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }
}
