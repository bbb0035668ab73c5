/*
 * Action that ends the app by delegating to Navigator.exitApp on each run.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

public class ExitCommandImpl implements ExitCommand {

    private final Navigator navigator;

    ExitCommandImpl(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        navigator.exitApp();
    }

}
