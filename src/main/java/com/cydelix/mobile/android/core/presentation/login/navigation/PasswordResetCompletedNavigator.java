/*
 * Action that shows a new PasswordResetCompletedScreen; unlike the login and email confirmation
 * navigators it goes through showWithBackStack rather than show.
 */
package com.cydelix.mobile.android.core.presentation.login.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.login.screens.PasswordResetCompletedScreen;

public class PasswordResetCompletedNavigator implements PasswordResetCompletedNavigation {

    private final Navigator navigator;

    PasswordResetCompletedNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        // The flag is fixed at false here, so every run passes the same value and callers cannot
        // change it.
        navigator.showWithBackStack(PasswordResetCompletedScreen.newInstance(), false);
    }
}
