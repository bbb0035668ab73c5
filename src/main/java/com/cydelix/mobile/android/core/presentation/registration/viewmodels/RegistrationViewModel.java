/*
 * Declares what the registration screen can ask of its state holder: step navigation and
 * submissions for first name, email and credentials, watchers for the three text inputs, social
 * and legal-page actions, and add/remove pairs for observing state, loading, error and newsletter
 * visibility.
 */
package com.cydelix.mobile.android.core.presentation.registration.viewmodels;

import android.text.TextWatcher;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.registration.models.RegistrationState;

public interface RegistrationViewModel extends BaseViewModel {
    /**
     * In RegistrationViewModelImpl this keeps the current step and entered text, clearing only
     * loading and the in-flight flags.
     */
    void reset();

    void dispose();

    void proceed();

    /**
     * In RegistrationViewModelImpl this returns true after stepping back from step 1, 2 or 3, and
     * false when there is no earlier step.
     */
    boolean handleBackPressed();

    void submitFirstName();

    void submitEmail();

    void submitCredentials();

    void selectEmailMode();

    TextWatcher getEmailWatcher();

    TextWatcher getPasswordWatcher();

    TextWatcher getNameWatcher();

    void openLogin();

    void openTermsOfService();

    void openPrivacyPolicy();

    void loginWithFacebook();

    void loginWithGoogle();

    // region Observers

    void addStateObserver(ObservableFieldObserver<RegistrationState> observer);

    void removeStateObserver(ObservableFieldObserver<RegistrationState> observer);

    void addLoadingObserver(ObservableFieldObserver<Boolean> observer);

    void removeLoadingObserver(ObservableFieldObserver<Boolean> observer);

    void addErrorObserver(ObservableFieldObserver<Integer> observer);

    void removeErrorObserver(ObservableFieldObserver<Integer> observer);

    void addNewsletterVisibilityObserver(ObservableFieldObserver<Integer> observer);

    void removeNewsletterVisibilityObserver(ObservableFieldObserver<Integer> observer);

    // endregion

}
