/*
 * Action that shows a newly built EmailConfirmationScreen through the Navigator it was given, once
 * per call to run().
 */
package com.cydelix.mobile.android.core.presentation.login.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.login.screens.EmailConfirmationScreen;

public class EmailConfirmationNavigator implements EmailConfirmationNavigation {

    private final Navigator navigator;

    /**
     * Package-private, so instances come from EmailConfirmationNavigatorFactory in this same
     * package.
     */
    EmailConfirmationNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        navigator.show(EmailConfirmationScreen.newInstance());
    }
}
