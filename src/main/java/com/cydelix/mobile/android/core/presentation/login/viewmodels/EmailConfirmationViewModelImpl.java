/*
 * Loads the signed-in user's email and lets the user request a fresh confirmation email.
 * fetchEmail subscribes to UserService.observeUser on the io scheduler, maps each user to its
 * email and pushes it into emailObservable on the main thread. resendConfirmationEmail sends the
 * current locale's language code and signals completedObservable on success, only logging on
 * failure. Views receive these values through the add methods until clearObservers removes them.
 * Navigation home is delegated to HomePresenter.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.util.LocaleUtils;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;

public class EmailConfirmationViewModelImpl implements EmailConfirmationViewModel {
    private final ObservableField<String> emailObservable = new ObservableField<>();
    /**
     * Carries no data: setting it to null serves purely as a completion event for its observers.
     */
    private final ObservableField<Void> completedObservable = new ObservableField<>();

    private final LocaleProvider userApi;
    private final HomePresenter navigator;
    private final UserService userRepository;

    EmailConfirmationViewModelImpl(
            LocaleProvider userApi,
            HomePresenter navigator,
            UserService userRepository) {
        this.userApi = userApi;
        this.navigator = navigator;
        this.userRepository = userRepository;
    }

    @Override
    public void addEmailObserver(ObservableFieldObserver<String> observer) {
        emailObservable.addObserver(observer);
    }

    @Override
    public void addCompletedObserver(ObservableFieldObserver<Void> observer) {
        completedObservable.addObserver(observer);
    }

    @Override
    public void loadEmail() {
        fetchEmail();
    }

    @Override
    public void clearObservers() {
        emailObservable.deleteObservers();
        completedObservable.deleteObservers();
    }

    @SuppressLint("CheckResult")
    private void fetchEmail() {
        // observeUser may emit repeatedly, and each emission updates the email observers on the
        // main thread.
        userRepository.observeUser()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(User::getEmail)
                .onErrorComplete()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(emailObservable::setValue);
    }

    @SuppressLint("CheckResult")
    @Override
    public void resendConfirmationEmail() {
        // The request carries only the language code of the locale from LocaleProvider, turned
        // into a code by LocaleUtils.getLanguageCode.
        userRepository.requestEmailConfirmation(LocaleUtils.getLanguageCode(userApi.getLocale()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onResendSucceeded, EmailConfirmationViewModelImpl::logResendError);
    }

    private void onResendSucceeded() throws Exception {
        // null is the only value a Void field can hold, so observers treat the notification itself
        // as the signal.
        completedObservable.setValue(null);
    }

    private static void logResendError(Throwable error) throws Exception {
        // Failures are only logged. completedObservable is not set, so the screen stays as it is.
        timber.log.Timber.e(error, "Failed to request new email confirmation");
    }

    @Override
    public void goToHome() {
        navigator.run();
    }
}
