/*
 * Opens the image licenses screen. Each run builds a new ImageLicensesScreen and hands it to the
 * injected Navigator to show.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.settings.screens.ImageLicensesScreen;

public class DefaultImageLicensesNavigation
        implements ImageLicensesNavigation {

    private final Navigator navigator;

    DefaultImageLicensesNavigation(Navigator navigator) {

        this.navigator = navigator;
    }

    @Override
    public void run() {
        // A new fragment is built on every run, so no screen instance is shared between
        // navigations.
        ImageLicensesScreen screen = ImageLicensesScreen.newInstance();
        navigator.show(screen);
    }
}
