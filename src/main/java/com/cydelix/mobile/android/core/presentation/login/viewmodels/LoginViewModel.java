/*
 * Contract for the login screen. It offers a listener for the method choices and a back click
 * listener. It handles back presses and register, terms and privacy taps, and a refreshState call.
 * Paired add and remove methods manage observers of the step, loading flag, error resource and
 * newsletter visibility.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import android.view.View;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.login.view.AccountLoginMethodChoicesView;

public interface LoginViewModel extends BaseViewModel {
    void clearObservers();

    AccountLoginMethodChoicesView.LoginMethodChoiceListener getLoginMethodListener();

    View.OnClickListener getBackClickListener();

    /**
     * In LoginViewModelImpl, true means the press was handled and false leaves it to the caller.
     */
    boolean onBackPressed();

    void onRegisterClick();

    void refreshState();

    void onTermsClick();

    void onPrivacyClick();

    void addStepObserver(ObservableFieldObserver<Integer> observer);

    void removeStepObserver(ObservableFieldObserver<Integer> observer);

    void addLoadingObserver(ObservableFieldObserver<Boolean> observer);

    void removeLoadingObserver(ObservableFieldObserver<Boolean> observer);

    void addErrorObserver(ObservableFieldObserver<Integer> observer);

    void removeErrorObserver(ObservableFieldObserver<Integer> observer);

    void addNewsletterVisibilityObserver(ObservableFieldObserver<Integer> observer);

    void removeNewsletterVisibilityObserver(ObservableFieldObserver<Integer> observer);
}
