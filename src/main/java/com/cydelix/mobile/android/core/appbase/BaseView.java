/*
 * Contract for a screen bound to a view model of type T: it supplies toolbar, title, menu resource
 * and back or navigation flags, handles menu inflation and selection, and observes lifecycle
 * events.
 */
package com.cydelix.mobile.android.core.appbase;

import android.arch.lifecycle.LifecycleObserver;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

public interface BaseView<T extends BaseViewModel> extends LifecycleObserver {

    void inflateMenu(Menu menu);

    Toolbar getToolbar();

    String getToolbarTitle();

    boolean isBackEnabled();

    boolean isNavigationEnabled();

    int getMenuResource();

    boolean onMenuItemSelected(MenuItem menuItem);

    void bindViewModel(T viewModel);

}
