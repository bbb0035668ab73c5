/*
 * Contract for the password reset form. It tracks whether the form is enabled and takes email
 * changes and the reset request. It covers close and clearing error state, and removes observers.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;

public interface PasswordResetViewModel extends BaseViewModel {
    void clearErrorState();

    void addEnabledObserver(ObservableFieldObserver<Boolean> observer);

    void onResetPassword(String email);

    void clearObservers();

    void onEmailChanged(String email);

    void onCloseClick();
}
