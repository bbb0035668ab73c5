/*
 * Keeps the email login form's state in one observable field, refreshes it from two text watchers,
 * and runs the login request when the form is submitted. Each change swaps in a rebuilt copy of
 * the immutable state, so observers added through addStateObserver see every change as a whole new
 * value. submit marks the state as loading, logs in and then fetches the user on an IO thread, and
 * handles the result on the main thread. Success clears loading, records analytics, starts a
 * background cache warm-up and opens home or onboarding. Failure puts an error message into the
 * state, and clearObservers disposes the pending login subscription.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.observable.SimpleTextWatcher;
import com.cydelix.mobile.android.core.common.util.LocaleUtils;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.domain.http.ServerException;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.WarmUpUserDataUseCase;
import com.cydelix.mobile.android.core.presentation.base.analytics.AccountProvider;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.login.EmailLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.tracking.LoginTrackingCallbacks;
import com.cydelix.mobile.android.core.presentation.login.model.LoginFormState;
import com.cydelix.mobile.android.core.presentation.login.navigation.EmailConfirmationNavigation;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.da.R;

import java.util.Locale;

public class LoginViewModelImpl2 implements LoginFormViewModel {

    /**
     * Rebuilds the state with the typed email, clears any error and recomputes validity from the
     * stored password; for example, typing "a@b" while the password is still "" stores valid as
     * false.
     */
    private final TextWatcher emailWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String email = editable.toString();
            LoginFormState oldState = state.getValue();
            // Without this early return, a callback whose text matches the stored email would
            // still wipe an error that is being shown.
            if (oldState.getEmail().equals(email)) {
                return;
            }
            String password = state.getValue().getPassword();
            boolean isValid = isValid(email, password);
            state.setValue(oldState.toBuilder()
                    .setEmail(email)
                    .setError("")
                    .setValid(isValid)
                    .build());
        }
    };

    /**
     * Mirrors the email watcher, but for the password, checking validity against the stored email.
     */
    private final TextWatcher passwordWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String password = editable.toString();
            LoginFormState oldState = state.getValue();
            if (oldState.getPassword().equals(password)) {
                return;
            }
            String email = state.getValue().getEmail();
            boolean isValid = isValid(email, password);
            state.setValue(oldState.toBuilder()
                    .setPassword(password)
                    .setError("")
                    .setValid(isValid)
                    .build());
        }
    };

    /**
     * Both strings start empty rather than null, so the equals checks in the watchers and isValid
     * have a value to work on before the user types anything.
     */
    private final ObservableField<LoginFormState> state = new ObservableField<>(LoginFormState.builder()
        .setEmail("")
        .setPassword("")
        .build());

    private final EmailLoginUseCase loginService;

    private final LoginTrackingCallbacks analytics;
    private final WarmUpUserDataUseCase cacheWarmer;
    private final HomePresenter homeNavigator;
    private final GetUserUseCase schedulerProvider;
    private final EmailConfirmationNavigation onboardingNavigator;
    /**
     * May stay null; onLoginSuccess checks for that before calling it.
     */
    private Listener listener;
    /**
     * Holds only the login subscription made in submit; the cache warm-up subscription is not
     * added to it.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    protected final Context context;
    protected final AuthService sessionRepository;
    private final LocaleProvider localeProvider;

    /**
     * Package-private, so instances are built by LoginViewModelImpl_Factory in this package.
     */
    LoginViewModelImpl2(final Context context,
                       final EmailLoginUseCase loginService,
                       final AuthService sessionRepository,
                       final LoginTrackingCallbacks analytics,
                       final WarmUpUserDataUseCase cacheWarmer,
                       final HomePresenter homeNavigator,
                       final GetUserUseCase schedulerProvider,
                       final EmailConfirmationNavigation onboardingNavigator,
                       final LocaleProvider localeProvider) {
        this.context = context;
        this.loginService = loginService;
        this.sessionRepository = sessionRepository;
        this.analytics = analytics;
        this.cacheWarmer = cacheWarmer;
        this.homeNavigator = homeNavigator;
        this.schedulerProvider = schedulerProvider;
        this.onboardingNavigator = onboardingNavigator;
        this.localeProvider = localeProvider;
    }

    /**
     * Recomputes validity from whatever text is already stored and forces loading off, so a
     * loading flag left over from an earlier submit does not keep the form busy.
     */
    @Override
    public void onScreenShown() {
        final LoginFormState oldState = state.getValue();
        final String email = oldState.getEmail();
        final String password = oldState.getPassword();
        state.setValue(oldState.toBuilder()
                .setValid(isValid(email, password))
                .setLoading(false)
                .build());
    }

    @Override
    public void clearObservers() {
        disposables.clear();
    }

    @Override
    public TextWatcher getEmailWatcher() {
        return emailWatcher;
    }

    @Override
    public TextWatcher getPasswordWatcher() {
        return passwordWatcher;
    }

    /**
     * Takes a snapshot of the state before the loading flag is set; the request and the success
     * handler both use that snapshot.
     */
    @Override
    public void submit() {
        final LoginFormState oldState = state.getValue();
        state.setValue(oldState.toBuilder()
                .setError("")
                .setLoading(true)
                .build());
        // andThen subscribes to schedulerProvider.getUser() only after the login completes, and an
        // error from either step goes to onLoginError; work runs on the IO scheduler and results
        // come back on the main thread.
        final io.reactivex.disposables.Disposable disposable = loginService.login(oldState.getEmail(), oldState.getPassword())
                .andThen(schedulerProvider.getUser())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(user -> onLoginSuccess(oldState, user),
                        this::onLoginError);

        disposables.add(disposable);
    }

    /**
     * Rebuilds from the pre-submit snapshot, so the new state carries the email and password as
     * they were when submit was called, with error cleared and loading off.
     */
    private void onLoginSuccess(final LoginFormState oldState, final User user) throws Exception {
        state.setValue(oldState.toBuilder()
                .setError("")
                .setLoading(false)
                .build());
        analytics.onLoginSuccess(AccountProvider.EMAIL);
        warmUpCache();
        // The fetched user decides the destination: homeNavigator if onboarding is complete,
        // otherwise onboardingNavigator.
        if (user.hasCompletedOnboarding()) {
            homeNavigator.run();
        } else {
            onboardingNavigator.run();
        }
        // Called last, after the state update, analytics, warm-up start and navigation.
        if (listener != null) {
            listener.onSubmit();
        }
    }

    /**
     * The state is updated before the failure is tracked.
     */
    private void onLoginError(final Throwable throwable) throws Exception {
        handleError(throwable);
        analytics.onLoginFailure(AccountProvider.EMAIL);
    }

    @Override
    public void addStateObserver(final ObservableFieldObserver<LoginFormState> observer) {
        state.addObserver(observer);
    }

    @Override
    public void removeStateObserver(final ObservableFieldObserver<LoginFormState> observer) {
        state.deleteObserver(observer);
    }

    @Override
    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onForgotPasswordClick() {
        final Locale locale = localeProvider.getLocale();
        final String accountsUrl = makeConfigurableForTests()
                + LocaleUtils.getLanguageCode(locale)
                + "/accounts/password/new";
        // An ACTION_VIEW intent with an https URI hands the page to whatever app handles web
        // links.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(accountsUrl));
        context.startActivity(intent);

    }

    private String makeConfigurableForTests() {
        return "https://accounts.language-school.example/";
    }

    /**
     * Checks only that both values are non-empty, not their format, so "x" and "1" count as valid.
     */
    private boolean isValid(final String email, final String password) {
        return !StringUtils.isNullOrEmpty(email) && !StringUtils.isNullOrEmpty(password);
    }

    /**
     * HTTP errors show the detail text the server sent; any other throwable shows the generic
     * string resource; both paths turn loading off.
     */
    private void handleError(final Throwable throwable) {
        final LoginFormState oldState = state.getValue();
        if (throwable instanceof ServerException.HttpError) {
            state.setValue(oldState.toBuilder()
                    .setError(((ServerException.HttpError) throwable).getError().getDetail())
                    .setLoading(false)
                    .build());
        } else {
            showGenericError(oldState);
        }
    }

    private void showGenericError(LoginFormState oldState) {
        state.setValue(oldState.toBuilder()
                .setError(context.getString(R.string.generic_error_message))
                .setLoading(false)
                .build());
    }

    // Fire-and-forget: a failure is only logged.
    private void warmUpCache() {
        // Success is ignored through an empty action, and errors go to logCacheWarmUpError.
        cacheWarmer.warmUp()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, LoginViewModelImpl2::logCacheWarmUpError);
    }

    private static void logCacheWarmUpError(Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "Failed to warm up cache");
    }
}
