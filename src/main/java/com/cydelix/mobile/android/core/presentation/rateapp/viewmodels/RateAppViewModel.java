/*
 * Contract for the rate-app screen's view model, covering the rate button and toolbar menu
 * selections.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.viewmodels;

import android.view.MenuItem;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;

public interface RateAppViewModel extends BaseViewModel {
    void onRateButtonClicked();

    boolean onMenuItemSelected(MenuItem menuItem);
}
