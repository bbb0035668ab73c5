/*
 * Handles continue on the password-reset-completed screen by calling the BackCommand's get() and
 * discarding its result.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;

public class PasswordResetCompletedViewModelImpl implements PasswordResetCompletedViewModel {
    private final BackCommand navigator;

    PasswordResetCompletedViewModelImpl(BackCommand navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onContinueClick() {
        navigator.get();
    }
}
