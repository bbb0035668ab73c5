/*
 * Contract for the email confirmation screen: observers for the loaded email and a completion
 * signal, loading the email, resending the confirmation, navigating home, and detaching both
 * observer kinds.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;

public interface EmailConfirmationViewModel extends BaseViewModel {
    void addEmailObserver(ObservableFieldObserver<String> observer);

    void addCompletedObserver(ObservableFieldObserver<Void> observer);

    void loadEmail();

    void clearObservers();

    void resendConfirmationEmail();

    void goToHome();
}
