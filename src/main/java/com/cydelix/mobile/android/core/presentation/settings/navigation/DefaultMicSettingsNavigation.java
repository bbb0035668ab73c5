/*
 * Opens the microphone settings screen. Each run builds a new MicSettingsScreen and asks the
 * injected Navigator to show it.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.settings.screens.MicSettingsScreen;

public class DefaultMicSettingsNavigation
        implements MicSettingsNavigation {

    private final Navigator navigator;

    DefaultMicSettingsNavigation(Navigator navigator) {

        this.navigator = navigator;
    }

    @Override
    public void run() {
        // The screen takes no arguments; it handles the audio permission itself once it is shown.
        MicSettingsScreen screen = MicSettingsScreen.newInstance();
        navigator.show(screen);
    }
}
