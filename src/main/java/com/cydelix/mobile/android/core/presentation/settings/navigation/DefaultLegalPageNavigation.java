/*
 * Shows the screen for one legal page. accept takes a LegalPage, wraps it in a LegalPageScreen and
 * passes that screen to the Navigator.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.settings.screens.LegalPageScreen;

import dagger.internal.Preconditions;

public class DefaultLegalPageNavigation
        implements LegalPageNavigation {

    private final Navigator navigator;

    DefaultLegalPageNavigation(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void accept(LegalPage legalPage) {
        // A null page fails here with a NullPointerException from Dagger's Preconditions, before
        // any fragment is created or shown.
        LegalPageScreen screen = LegalPageScreen.newInstance(Preconditions.checkNotNull(legalPage));
        navigator.show(screen);
    }
}
