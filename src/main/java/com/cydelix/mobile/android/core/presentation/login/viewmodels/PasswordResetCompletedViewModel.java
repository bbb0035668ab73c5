/*
 * Contract for the password-reset-completed screen, exposing only its continue action.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;

public interface PasswordResetCompletedViewModel extends BaseViewModel {
    void onContinueClick();
}
