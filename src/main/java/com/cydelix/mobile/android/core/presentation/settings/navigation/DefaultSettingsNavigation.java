/*
 * Opens the settings screen, either inside a detail container or as a normal screen, depending on
 * a flag fixed at construction.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.settings.screens.SettingsScreen;
import com.cydelix.mobile.android.da.R;

public class DefaultSettingsNavigation
        implements SettingsNavigation {

    private final boolean detailView;
    private final Navigator navigator;

    DefaultSettingsNavigation(boolean detailView, Navigator navigator) {
        this.detailView = detailView;
        this.navigator = navigator;
    }

    @Override
    public void run() {
        SettingsScreen screen = SettingsScreen.newInstance();
        // When detailView is true, showDetail places the screen in the profile_screen_detail_view
        // container; otherwise the plain show path is used.
        if (detailView) {
            navigator.showDetail(R.id.profile_screen_detail_view, screen);
        } else {
            navigator.show(screen);
        }
    }
}
