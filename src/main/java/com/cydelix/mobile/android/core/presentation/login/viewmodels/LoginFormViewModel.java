/*
 * Contract for the email login form. It registers a Listener for submission and adds or removes
 * LoginFormState observers. It exposes TextWatchers to attach to the email and password fields. It
 * also takes submit, screen-shown and forgot-password events.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import android.text.TextWatcher;

import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.login.model.LoginFormState;

public interface LoginFormViewModel {
    void setListener(LoginFormViewModel.Listener listener);

    void clearObservers();

    void addStateObserver(ObservableFieldObserver<LoginFormState> observer);

    TextWatcher getEmailWatcher();

    TextWatcher getPasswordWatcher();

    void removeStateObserver(ObservableFieldObserver<LoginFormState> observer);

    void submit();

    void onScreenShown();

    void onForgotPasswordClick();

    /**
     * Callback notified with onSubmit for form submission.
     */
    interface Listener {
        void onSubmit();
    }
}
