/*
 * Fragment for the main settings screen. Beyond its layout and screen name, it asks for the bottom
 * navigation bar to be visible with the profile item selected.
 */
package com.cydelix.mobile.android.core.presentation.settings.screens;

import android.view.View;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.SettingsViewModel;
import com.cydelix.mobile.android.da.R;

public class SettingsScreen extends BaseFragment<SettingsViewModel> {

    @Override
    protected int getLayoutResource() {
        return R.layout.settings_screen;
    }

    public static SettingsScreen newInstance() {
        return new SettingsScreen();
    }

    @Override
    public String getScreenName() {
        return "Settings";
    }

    @Override
    protected int getBottomNavigationBarVisibility() {
        return View.VISIBLE;
    }

    /**
     * Highlights action_profile, which matches the profile detail container that
     * DefaultSettingsNavigation can place this screen in.
     */
    @Override
    protected int getBottomNavigationBarSelectedItem() {
        return R.id.action_profile;
    }
}
