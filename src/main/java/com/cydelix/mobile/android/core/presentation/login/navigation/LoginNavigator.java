/*
 * Action that shows a newly built LoginScreen through the held Navigator each time run() is
 * called.
 */
package com.cydelix.mobile.android.core.presentation.login.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.login.screens.LoginScreen;

public class LoginNavigator implements LoginNavigation {

    private final Navigator navigator;

    /**
     * Package-private, so LoginNavigatorFactory in this package is the builder.
     */
    LoginNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        navigator.show(LoginScreen.newInstance());
    }
}
