/*
 * Runs the login screen as a small state machine around observable fields: a step (choices or
 * email form), a loading flag, an error string resource and the newsletter text's visibility.
 * Picking email moves to step 1. Picking Google or Facebook starts that SocialLoginFlow, whose
 * token is handed to OAuthLoginUseCase on the io scheduler, with results back on the main thread.
 * Success tracks the event, clears loading and opens home. Any failure, from the social flow or
 * the login request, ends in showLoginError. Back handling either returns from the form to the
 * choices or delegates to the BackCommand.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import android.view.View;

import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.data.auth.LoginProvider;
import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.presentation.base.analytics.AccountProvider;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.login.OAuthLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.oauth.OAuthAccessToken;
import com.cydelix.mobile.android.core.presentation.login.oauth.SocialLoginFlow;
import com.cydelix.mobile.android.core.presentation.login.tracking.LoginTrackingCallbacks;
import com.cydelix.mobile.android.core.presentation.login.view.AccountLoginMethodChoicesView;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;
import com.cydelix.mobile.android.core.presentation.settings.navigation.LegalPageNavigation;
import com.cydelix.mobile.android.da.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LoginViewModelImpl implements LoginViewModel {
    // step 0 shows the login method choices, step 1 the email login form
    private final ObservableField<Integer> stepObservable = new ObservableField<>(0);
    /**
     * true from the moment a social flow starts until the login succeeds or fails.
     */
    private final ObservableField<Boolean> loadingObservable = new ObservableField<>(false);
    /**
     * Holds a string resource id; 0 until a failure sets R.string.generic_error_message.
     */
    private final ObservableField<Integer> errorObservable = new ObservableField<>(0);
    /**
     * A View visibility constant, GONE until refreshState reads the remote flag.
     */
    private final ObservableField<Integer> newsletterObservable = new ObservableField<>(View.GONE);

    private final LoginTrackingCallbacks navigator;
    private final SocialLoginFlow googleAuth;
    private final SocialLoginFlow facebookAuth;
    private final BackCommand loginFlow;
    private final RegistrationNavigator registrationRouter;
    private final OAuthLoginUseCase loginRouter;
    private final HomePresenter homeNavigator;
    private final LegalPageNavigation legalNavigator;
    private final RemoteConfig featureFlags;

    /**
     * Each choice first reports the chosen provider to tracking. Email then switches to the form
     * step, while Google and Facebook start their sign-in flows.
     */
    private final AccountLoginMethodChoicesView.LoginMethodChoiceListener loginMethodListener = new AccountLoginMethodChoicesView.LoginMethodChoiceListener() {
        @Override
        public void onEmailLoginChosen() {
            navigator.onLoginSelected(AccountProvider.EMAIL);
            stepObservable.setValue(1);
        }

        @Override
        public void onGoogleLoginChosen() {
            navigator.onLoginSelected(AccountProvider.GOOGLE);
            loginWithGoogle();
        }

        @Override
        public void onFacebookLoginChosen() {
            navigator.onLoginSelected(AccountProvider.FACEBOOK);
            loginWithFacebook();
        }
    };

    /**
     * The clicked view is ignored; handling is the same as a system back press.
     */
    private final View.OnClickListener backClickListener = view -> onBackClick(view);

    /**
     * Receives each login request's subscription through doOnSubscribe, so clearObservers can
     * clear them together.
     */
    private final DisposingConsumer disposables = new DisposingConsumer();

    LoginViewModelImpl(
            LoginTrackingCallbacks navigator,
            SocialLoginFlow googleAuth,
            SocialLoginFlow facebookAuth,
            BackCommand loginFlow,
            RegistrationNavigator registrationRouter,
            OAuthLoginUseCase loginRouter,
            HomePresenter homeNavigator,
            LegalPageNavigation legalNavigator,
            RemoteConfig featureFlags
    ) {
        this.navigator = navigator;
        this.googleAuth = googleAuth;
        this.facebookAuth = facebookAuth;
        this.loginFlow = loginFlow;
        this.registrationRouter = registrationRouter;
        this.loginRouter = loginRouter;
        this.homeNavigator = homeNavigator;
        this.legalNavigator = legalNavigator;
        this.featureFlags = featureFlags;
    }

    private void onBackClick(View view) {
        handleBack();
    }

    /**
     * Only the step and loading observers are removed here. Error and newsletter observers stay
     * registered until their remove methods are called.
     */
    @Override
    public void clearObservers() {
        stepObservable.deleteObservers();
        loadingObservable.deleteObservers();

        disposables.clear();
    }

    @Override
    public AccountLoginMethodChoicesView.LoginMethodChoiceListener getLoginMethodListener() {
        return loginMethodListener;
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    @Override
    public boolean onBackPressed() {
        // Example: on step 0 this returns false without calling handleBack, so the host handles
        // back itself. On step 1 handleBack resets the step to 0 and returns true.
        return stepObservable.getValue().intValue() != 0 && handleBack();
    }

    @Override
    public void onRegisterClick() {
        // BackCommand.get() runs before the registration screen opens, and its result is ignored.
        loginFlow.get();
        registrationRouter.run();
    }

    @Override
    public void refreshState() {
        // Clears any stuck loading state and re-notifies step observers through refresh, without
        // changing the step.
        loadingObservable.setValue(false);
        stepObservable.refresh();

        boolean isHidden = featureFlags.getBoolean("login_register_screen_newsletter_text_hidden");
        // Flag true gives GONE and false gives VISIBLE, so the text shows unless the remote config
        // hides it.
        int visibility = isHidden ? View.GONE : View.VISIBLE;
        newsletterObservable.setValue(visibility);
    }

    /**
     * Loading is set before the flow starts so the spinner covers the whole external sign-in. The
     * same message string is used by both failure paths.
     */
    public void loginWithFacebook() {
        loadingObservable.setValue(true);

        final String message = "Failed to login Facebook";
        facebookAuth.setOnLoginSucceeded(createOAuthHandler(LoginProvider.FACEBOOK, message));
        facebookAuth.setOnLoginFailed(error -> onFacebookError(message, error));
        facebookAuth.start();
    }

    /**
     * Returns Unit because the failure callback is a Kotlin Function1.
     */
    private Unit onFacebookError(String message, Throwable error) {
        showLoginError(error, AccountProvider.FACEBOOK, message);
        return Unit.INSTANCE;
    }

    public void loginWithGoogle() {
        loadingObservable.setValue(true);

        final String message = "Failed to login Google";
        googleAuth.setOnLoginSucceeded(createOAuthHandler(LoginProvider.GOOGLE, message));
        googleAuth.setOnLoginFailed(error -> onGoogleError(message, error));
        googleAuth.start();
    }

    private Unit onGoogleError(String message, Throwable error) {
        showLoginError(error, AccountProvider.GOOGLE, message);
        return Unit.INSTANCE;
    }

    /**
     * Only step 1 is handled locally, by going back to the choices and reporting it handled. Any
     * other step leaves the result to BackCommand.get().
     */
    private boolean handleBack() {
        if (stepObservable.getValue().intValue() != 1) {
            return loginFlow.get();
        }

        stepObservable.setValue(0);
        return true;
    }

    @Override
    public void addStepObserver(ObservableFieldObserver<Integer> observer) {
        stepObservable.addObserver(observer);
    }

    @Override
    public void removeStepObserver(ObservableFieldObserver<Integer> observer) {
        stepObservable.deleteObserver(observer);
    }

    @Override
    public void addLoadingObserver(ObservableFieldObserver<Boolean> observer) {
        loadingObservable.addObserver(observer);
    }

    @Override
    public void removeLoadingObserver(ObservableFieldObserver<Boolean> observer) {
        loadingObservable.deleteObserver(observer);
    }

    @Override
    public void addErrorObserver(ObservableFieldObserver<Integer> observer) {
        errorObservable.addObserver(observer);
    }

    @Override
    public void removeErrorObserver(ObservableFieldObserver<Integer> observer) {
        errorObservable.deleteObserver(observer);
    }

    @Override
    public void onTermsClick() {
        legalNavigator.accept(LegalPage.TERMS);
    }

    @Override
    public void onPrivacyClick() {
        legalNavigator.accept(LegalPage.PRIVACY);
    }

    @Override
    public void addNewsletterVisibilityObserver(ObservableFieldObserver<Integer> observer) {
        newsletterObservable.addObserver(observer);
    }

    @Override
    public void removeNewsletterVisibilityObserver(ObservableFieldObserver<Integer> observer) {
        newsletterObservable.deleteObserver(observer);
    }

    // OAuth login
    private Function1<OAuthAccessToken, Unit> createOAuthHandler(LoginProvider provider, String message) {
        // The returned Kotlin function captures provider and message, so the later token callback
        // knows which provider and log text apply.
        return accessToken -> completeOAuthLogin(provider, message, accessToken);
    }

    /**
     * Sets loading again because this runs when the social flow reports success, before the
     * backend login begins. Returns Unit as a Kotlin Function1 body.
     */
    private Unit completeOAuthLogin(LoginProvider provider, String message, OAuthAccessToken accessToken) {
        loadingObservable.setValue(true);

        loginRouter.login(provider, accessToken)
                .doOnSubscribe(disposables)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> onLoginSucceeded(provider)
                        , error -> onLoginFailed(provider, message, error));

        return Unit.INSTANCE;
    }

    private void onLoginSucceeded(LoginProvider provider) throws Exception {
        // AccountProvider.from maps the login provider to its tracking value. Loading is cleared
        // before home opens.
        navigator.onLoginSuccess(AccountProvider.from(provider));
        loadingObservable.setValue(false);
        homeNavigator.run();
    }

    private void onLoginFailed(LoginProvider provider, String message, Throwable error) throws Exception {
        showLoginError(error, AccountProvider.from(provider), message);
    }

    /**
     * Shared by social-flow failures and login-request failures. It records a tracking failure,
     * clears loading, publishes the generic error resource and logs the throwable with the
     * provider's message.
     */
    private void showLoginError(Throwable error, AccountProvider provider, String message) {
        navigator.onLoginFailure(provider);
        loadingObservable.setValue(false);
        errorObservable.setValue(R.string.generic_error_message);
        timber.log.Timber.e(error, message);
    }
}
