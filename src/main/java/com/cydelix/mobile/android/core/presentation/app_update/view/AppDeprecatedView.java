/*
 * Root layout of the deprecated-app screen. It holds the bound AppDeprecatedViewModel and
 * implements BaseView with every toolbar and menu hook turned off: no menu, no back or navigation,
 * no toolbar and no title. Its one piece of behaviour is canContinue, which the screen calls on a
 * back press.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.BaseView;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppDeprecatedViewModel;

public class AppDeprecatedView extends ConstraintLayout implements BaseView<AppDeprecatedViewModel> {
    private AppDeprecatedViewModel viewModel;

    public AppDeprecatedView(Context context) {
        super(context);
    }

    public AppDeprecatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppDeprecatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindViewModel(AppDeprecatedViewModel viewModel) {
        // Must run before canContinue, which dereferences this field.
        this.viewModel = viewModel;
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
        // Zero stands for no menu resource, and inflateMenu adds nothing.
        return 0;
    }

    @Override
    public Toolbar getToolbar() {
        // Both toolbar and title are null, so this view supplies neither.
        return null;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    public boolean canContinue() {
        // The result of the view model's dismiss is returned as the back-press answer. This throws
        // a NullPointerException if no view model was bound.
        return viewModel.dismiss();
    }
}
