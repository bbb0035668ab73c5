/*
 * Action that, each time run() is called, builds a new registration screen instance and hands it
 * to the injected Navigator to show.
 */
package com.cydelix.mobile.android.core.presentation.registration.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.registration.screens.RegistrationScreen;

public class RegistrationNavigatorImpl implements RegistrationNavigator {

    private final Navigator router;

    RegistrationNavigatorImpl(Navigator router) {
        this.router = router;
    }

    @Override
    public void run() {
        router.show(RegistrationScreen.newInstance());
    }

}
