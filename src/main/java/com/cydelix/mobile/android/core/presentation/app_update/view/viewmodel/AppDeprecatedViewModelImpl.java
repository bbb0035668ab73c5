/*
 * Implements the deprecated-app view model: dismiss runs the injected ExitCommand and then returns
 * true in every case, so the boolean never signals a refusal.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel;

import com.cydelix.mobile.android.core.presentation.base.navigation.ExitCommand;

public class AppDeprecatedViewModelImpl implements AppDeprecatedViewModel {

    private final ExitCommand navigator;

    AppDeprecatedViewModelImpl(final ExitCommand navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean dismiss() {
        navigator.run();
        return true;
    }
}
