/*
 * Navigation action for the welcome screen: run() hands the shared Navigator a newly made
 * WelcomeScreen to show.
 */
package com.cydelix.mobile.android.core.presentation.welcome.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.welcome.screen.WelcomeScreen;

public class WelcomeNavigatorImpl implements WelcomeNavigator {
    private final Navigator navigator;

    WelcomeNavigatorImpl(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        // getBaseView builds a new fragment on every run, so no fragment is reused between calls.
        navigator.resetAndShow(WelcomeScreen.getBaseView());
    }
}
