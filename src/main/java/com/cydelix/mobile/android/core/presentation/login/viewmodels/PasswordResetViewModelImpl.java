/*
 * Drives the password reset form. The enabled flag follows whether the typed email is non-empty. A
 * reset request goes to UserService.forgetUser on the io scheduler, and close calls the
 * BackCommand. Success and failure of the request both navigate to the completed screen on the
 * main thread, so the user sees the same outcome either way. Failure only adds a debug log.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.login.navigation.PasswordResetCompletedNavigation;

public class PasswordResetViewModelImpl implements PasswordResetViewModel {
    /**
     * Starts false, so reset stays disabled until onEmailChanged sees text.
     */
    private final ObservableField<Boolean> enabledObservable = new ObservableField<>(false);

    private final UserService accountRepository;
    private final PasswordResetCompletedNavigation navigator;
    private final BackCommand loginFlow;

    PasswordResetViewModelImpl(
            UserService accountRepository,
            PasswordResetCompletedNavigation navigator,
            BackCommand loginFlow) {
        this.accountRepository = accountRepository;
        this.navigator = navigator;
        this.loginFlow = loginFlow;
    }

    @Override
    public void onResetPassword(String email) {
        accountRepository.forgetUser(email)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(navigator::run, this::onResetError);
    }

    private void onResetError(Throwable error) throws Exception {
        timber.log.Timber.d(error, "Failed to request password reset");
        navigator.run();
    }

    @Override
    public void onEmailChanged(String email) {
        // The enabled flag is the negation of StringUtils.isNullOrEmpty(email), recomputed on
        // every change.
        enabledObservable.setValue(!StringUtils.isNullOrEmpty(email));
    }

    @Override
    public void addEnabledObserver(ObservableFieldObserver<Boolean> observer) {
        enabledObservable.addObserver(observer);
    }

    @Override
    public void clearErrorState() {
        // No error state is held here; the only step is a refresh of the enabled field.
        enabledObservable.refresh();
    }

    @Override
    public void clearObservers() {
        enabledObservable.deleteObservers();
    }

    @Override
    public void onCloseClick() {
        loginFlow.get();
    }
}
