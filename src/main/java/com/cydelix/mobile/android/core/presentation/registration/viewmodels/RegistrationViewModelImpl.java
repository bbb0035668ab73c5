/*
 * Holds the state of a multi-step sign-up flow and drives it from user input. Steps advance from
 * account choice to first name, email and password as selectEmailMode and each submit call
 * succeed, and go back one at a time through proceed or handleBackPressed. Every change is written
 * as a new RegistrationState built from an earlier one into an observable field, which observers
 * registered through the add methods receive, alongside loading, an integer error resource and
 * newsletter visibility. Server checks and logins run on the io scheduler, report on the Android
 * main thread and hand their subscriptions to disposables, which dispose clears. Social logins
 * skip the steps and report only through loading and the integer error field.
 */
package com.cydelix.mobile.android.core.presentation.registration.viewmodels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.common.observable.SimpleTextWatcher;
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer;
import com.cydelix.mobile.android.core.data.auth.LoginProvider;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.legal.file.LegalPage;
import com.cydelix.mobile.android.core.domain.http.ServerException;
import com.cydelix.mobile.android.core.domain.usecases.ValidateUserUseCase;
import com.cydelix.mobile.android.core.presentation.base.analytics.AccountProvider;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.login.EmailLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.OAuthLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigation;
import com.cydelix.mobile.android.core.presentation.login.oauth.OAuthAccessToken;
import com.cydelix.mobile.android.core.presentation.login.oauth.SocialLoginFlow;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.registration.models.RegistrationState;
import com.cydelix.mobile.android.core.presentation.registration.navigation.Args;
import com.cydelix.mobile.android.core.presentation.registration.navigation.DisplayPostRegistrationScreenCommand;
import com.cydelix.mobile.android.core.presentation.registration.tracking.RegistrationTracker;
import com.cydelix.mobile.android.core.presentation.settings.navigation.LegalPageNavigation;
import com.cydelix.mobile.android.da.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RegistrationViewModelImpl implements RegistrationViewModel {
    /**
     * Holds the step, entered text, validity flags, text error and in-flight flags; each update
     * sets a newly built instance.
     */
    private final ObservableField<RegistrationState> state;
    /**
     * True while a social login runs; reset also forces it back to false.
     */
    private final ObservableField<Boolean> loading;
    /**
     * A string resource id that starts at 0 and is set only by social login failures, to the
     * generic error message; step failures go into the state's errorMessage text instead.
     */
    private final ObservableField<Integer> errorMessage;
    /**
     * A View visibility constant that stays GONE until reset reads the remote flag.
     */
    private final ObservableField<Integer> newsletterVisibility;
    private final TextWatcher emailWatcher;
    private final TextWatcher passwordWatcher;
    private final TextWatcher nameWatcher;

    /**
     * Receives each subscription's Disposable through doOnSubscribe; dispose clears it.
     */
    private final DisposingConsumer disposables;

    private final OAuthLoginUseCase oauthLoginUseCase;
    private final SocialLoginFlow googleLoginManager;
    private final SocialLoginFlow facebookLoginManager;
    private final ValidateUserUseCase signUpUseCase;
    private final EmailLoginUseCase emailLoginUseCase;
    private final ValidateUserUseCase createAccountUseCase;

    private final BackCommand navigator;
    private final LoginNavigation loginNavigator;
    private final HomePresenter homeNavigator;
    private final RegistrationTracker registrationTracker;
    private final DisplayPostRegistrationScreenCommand registrationEventBus;
    private final LegalPageNavigation legalDocumentOpener;
    private final RemoteConfig remoteConfig;

    private final Context context;

    /**
     * Parameter order matches the positional call in RegistrationViewModelFactory.newInstance; the
     * two ValidateUserUseCase and two SocialLoginFlow parameters are told apart only by position.
     */
    RegistrationViewModelImpl(
            final Context context,
            final BackCommand navigator,
            final LoginNavigation loginNavigator,
            final ValidateUserUseCase signUpUseCase,
            final ValidateUserUseCase createAccountUseCase,
            final OAuthLoginUseCase oauthLoginUseCase,
            final EmailLoginUseCase emailLoginUseCase,
            final SocialLoginFlow googleLoginManager,
            final SocialLoginFlow facebookLoginManager,
            final RegistrationTracker registrationTracker,
            final DisplayPostRegistrationScreenCommand registrationEventBus,
            final LegalPageNavigation legalDocumentOpener,
            final HomePresenter homeNavigator,
            final RemoteConfig remoteConfig) {

        state = new ObservableField<>(createInitialState());
        loading = new ObservableField<>(false);
        errorMessage = new ObservableField<>(0);
        newsletterVisibility = new ObservableField<>(View.GONE);

        disposables = new DisposingConsumer();

        this.context = context;
        this.navigator = navigator;
        this.loginNavigator = loginNavigator;
        this.signUpUseCase = signUpUseCase;
        this.createAccountUseCase = createAccountUseCase;
        this.oauthLoginUseCase = oauthLoginUseCase;
        this.emailLoginUseCase = emailLoginUseCase;
        this.googleLoginManager = googleLoginManager;
        this.facebookLoginManager = facebookLoginManager;
        this.registrationTracker = registrationTracker;
        this.registrationEventBus = registrationEventBus;
        this.legalDocumentOpener = legalDocumentOpener;
        this.homeNavigator = homeNavigator;
        this.remoteConfig = remoteConfig;

        // Writes edits into firstName. Text equal to the stored first name returns early, so
        // setting the same text back into the input triggers no state update; any other text
        // clears the text error and sets firstNameValid to whether it is non-empty, e.g. "" gives
        // false and "A" gives true.
        nameWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable input) {
                final String email = input.toString();

                final RegistrationState currentState = state.getValue();

                if (email.equals(currentState.getFirstName())) {

                    return;
                }

                final boolean isValid = !StringUtils.isNullOrEmpty(email);

                state.setValue(
                        currentState
                                .toBuilder()
                                .errorMessage("")
                                .firstName(email)
                                .firstNameValid(isValid)
                                .build()
                );
            }
        };

        // Same pattern for email: only non-emptiness is checked, so "abc" counts as valid here and
        // the server decides the rest in submitEmail.
        emailWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable input) {
                final String password = input.toString();

                final RegistrationState currentState = state.getValue();

                if (password.equals(currentState.getEmail())) {

                    return;
                }

                final boolean isValid = !StringUtils.isNullOrEmpty(password);

                state.setValue(
                        currentState
                                .toBuilder()
                                .errorMessage("")
                                .email(password)
                                .emailValid(isValid)
                                .build()
                );
            }
        };

        // Same pattern for password, setting passwordValid from non-emptiness alone.
        passwordWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable input) {
                final String name = input.toString();

                final RegistrationState currentState = state.getValue();

                if (name.equals(currentState.getPassword())) {

                    return;
                }

                final boolean isValid = !StringUtils.isNullOrEmpty(name);

                state.setValue(
                        currentState
                                .toBuilder()
                                .errorMessage("")
                                .password(name)
                                .passwordValid(isValid)
                                .build()
                );
            }
        };
    }

    /**
     * Tracks one shown event per call and clears loading and the three submitting flags while
     * keeping the step and entered text, so flags left set by an unfinished request no longer show
     * as in progress.
     */
    @Override
    public void reset() {
        loading.setValue(false);
        registrationTracker.trackShown();

        final RegistrationState registrationState = getState()
                .toBuilder()
                .submittingEmail(false)
                .submittingFirstName(false)
                .creatingAccount(false)
                .build();

        state.setValue(registrationState);

        // Until this runs the field keeps its initial GONE; a true remote flag keeps it GONE and
        // false shows the text.
        int visibility = remoteConfig.getBoolean("login_register_screen_newsletter_text_hidden") ?
                View.GONE :
                View.VISIBLE;
        newsletterVisibility.setValue(visibility);
    }

    /**
     * Removes every loading observer and clears the collected subscriptions; observers of state,
     * errorMessage and newsletterVisibility stay registered until their remove methods are called.
     */
    @Override
    public void dispose() {
        loading.deleteObservers();
        disposables.clear();
    }

    /**
     * Steps back when possible; at step 0 or any other step outside 1 to 3 it calls
     * navigator.get() instead.
     */
    @Override
    public void proceed() {
        if (!goToPreviousStep()) {
            navigator.get();
        }

    }

    /**
     * Returns true after moving back from step 1, 2 or 3, and false at step 0 with the state
     * untouched.
     */
    @Override
    public boolean handleBackPressed() {
        return goToPreviousStep();
    }

    // Steps: 0 = account choice, 1 = first name, 2 = email, 3 = password
    private boolean goToPreviousStep() {
        // Each case clears the text error but keeps the entered text and validity flags, so going
        // back from password to email still shows what was typed.
        final RegistrationState currentState = state.getValue();

        switch (currentState.getStep()) {

            case 1:
                state.setValue(currentState.toBuilder()
                .step(0)
                .errorMessage("")
                .build());

                return true;

            case 2:
                state.setValue(currentState.toBuilder()
                .step(1)
                .errorMessage("")
                .build());

                return true;

            case 3:
                state.setValue(currentState.toBuilder()
                .step(2)
                .errorMessage("")
                .build());

                return true;

            // Any other step value, including 0, is left alone and reported as false.
            default:
                return false;

        }
    }

    /**
     * Marks the first name as submitting, then asks signUpUseCase to validate a User carrying only
     * the first name. currentState is the snapshot taken before the flag was set, and the success
     * path builds from it, so text typed into the state during the request is replaced by the
     * snapshot's text.
     */
    @Override
    @SuppressLint("CheckResult")
    public void submitFirstName() {
        final RegistrationState currentState = state.getValue();

        state.setValue(currentState
                .toBuilder()
                .submittingFirstName(true)
                .errorMessage("")
                .build()
        );

        final User stubbedUser = new User()
                .withFirstName(currentState.getFirstName());

        // doOnSubscribe hands the Disposable to disposables; validation runs on the io scheduler
        // and both callbacks run on the main thread.
        signUpUseCase
                .validate(stubbedUser)
                .doOnSubscribe(disposables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> onFirstNameSucceeded(currentState, user), error -> onFirstNameFailed(error));
    }

    /**
     * Moves to step 2 and clears submittingFirstName, building from the pre-submit snapshot.
     */
    private void onFirstNameSucceeded(final RegistrationState currentState, final User user) throws Exception {
        state.setValue(currentState
                .toBuilder()
                .submittingFirstName(false)
                .errorMessage("")
                .step(2)
                .build()
        );
    }

    /**
     * Judges the failure on the firstname field; retry step 2 is the same step that success
     * reaches.
     */
    private void onFirstNameFailed(final Throwable error) throws Exception {
        showFieldError(error, "firstname", 2);
    }

    /**
     * Validates first name and email together, with an empty password, through signUpUseCase;
     * success moves to step 3 and failure is judged on the email field with retry step 3.
     */
    @Override
    @SuppressLint("CheckResult")
    public void submitEmail() {
        final RegistrationState currentState = state.getValue();

        state.setValue(currentState
                .toBuilder()
                .errorMessage("")
                .submittingEmail(true)
                .build()
        );

        final User stubbedUser = new User()
                .withFirstName(currentState.getFirstName())
                .withCredentials(currentState.getEmail(), "");

        signUpUseCase.validate(stubbedUser)
                .doOnSubscribe(disposables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> onEmailSucceeded(currentState, user), error -> onEmailFailed(error));
    }

    private void onEmailSucceeded(final RegistrationState currentState, final User user) throws Exception {
        state.setValue(currentState
                .toBuilder()
                .submittingEmail(false)
                .errorMessage("")
                .step(3)
                .build()
        );
    }

    private void onEmailFailed(final Throwable error) throws Exception {
        showFieldError(error, "email", 3);
    }

    /**
     * Creates the account and then logs in as one chain: flatMapCompletable starts the login only
     * after validate succeeds, so a failure in either stage reaches onAccountCreationFailed. The
     * newsletter and terms flags are always sent as true.
     */
    @Override
    @SuppressLint("CheckResult")
    public void submitCredentials() {
        final RegistrationState currentState = state.getValue();

        state.setValue(currentState
                .toBuilder()
                .errorMessage("")
                .creatingAccount(true)
                .build()
        );

        final User stubbedUser = new User()
                .withFirstName(currentState.getFirstName())
                .withCredentials(currentState.getEmail(), currentState.getPassword())
                .withNewsletterOptIn(true)
                .withTermsAccepted(true);

        createAccountUseCase.validate(stubbedUser)
                .flatMapCompletable(this::signInAfterRegistration)
                .doOnSubscribe(disposables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> onLoginSucceeded(currentState),
                        error -> onAccountCreationFailed(currentState, error)
                );
    }

    /**
     * Takes the credentials from the User emitted by createAccountUseCase, not from the state
     * snapshot.
     */
    private CompletableSource signInAfterRegistration(final User user) throws Exception {
        return emailLoginUseCase.login(user.getEmail(), user.getPassword());
    }

    /**
     * Tracks email success, clears creatingAccount from the pre-submit snapshot, then executes the
     * post-registration command with Args(true); social successes pass Args(false).
     */
    private void onLoginSucceeded(final RegistrationState currentState) throws Exception {
        registrationTracker.trackSuccess(AccountProvider.EMAIL);

        state.setValue(currentState
                .toBuilder()
                .creatingAccount(false)
                .errorMessage("")
                .build()
        );

        registrationEventBus.execute(new Args(true));
    }

    /**
     * Tracks the failure first. Only a server message for the password field is shown as text,
     * with no step change, unlike showFieldError; every other failure, from either account
     * creation or the follow-up login, gets the generic message.
     */
    private void onAccountCreationFailed(final RegistrationState currentState, final Throwable error) throws Exception {
        registrationTracker.trackFailure(AccountProvider.EMAIL);

        if (error instanceof ServerException.HttpError) {
            final ServerException.HttpError e = (ServerException.HttpError) error;
            final String passwordHint = e.getError().getFieldMessage("password");

            if (!StringUtils.isNullOrEmpty(passwordHint)) {
                state.setValue(
                        currentState
                                .toBuilder()
                                .submittingFirstName(false)
                                .submittingEmail(false)
                                .creatingAccount(false)
                                .errorMessage(passwordHint)
                                .build()
                );

                return;
            }
        }

        showGenericError(currentState);
    }

    /**
     * Leaves the account choice for step 1, building from the live state rather than a snapshot.
     */
    @Override
    public void selectEmailMode() {
        registrationTracker.trackSelected(AccountProvider.EMAIL);

        state.setValue(state.getValue()
                .toBuilder()
                .errorMessage("")
                .step(1)
                .build()
        );
    }

    @Override
    public TextWatcher getEmailWatcher() {
        return emailWatcher;
    }

    @Override
    public TextWatcher getPasswordWatcher() {
        return passwordWatcher;
    }

    @Override
    public TextWatcher getNameWatcher() {
        return nameWatcher;
    }

    /**
     * Calls navigator.get(), the same call proceed makes at step 0, and then loginNavigator.run().
     */
    @Override
    public void openLogin() {
        navigator.get();
        loginNavigator.run();
    }

    @Override
    public void openPrivacyPolicy() {
        legalDocumentOpener.accept(LegalPage.PRIVACY);
    }

    @Override
    public void openTermsOfService() {
        legalDocumentOpener.accept(LegalPage.TERMS);
    }

    /**
     * Sets loading, registers both callbacks on the Facebook flow, then starts it. The success
     * callback built by createSocialLoginErrorHandler exchanges the token through
     * performSocialLogin; the failure callback ends loading and sets the error resource.
     */
    @Override
    public void loginWithFacebook() {
        registrationTracker.trackSelected(AccountProvider.FACEBOOK);

        loading.setValue(true);

        facebookLoginManager.setOnLoginSucceeded(createSocialLoginErrorHandler(LoginProvider.FACEBOOK, "Failed to login Facebook"));
        facebookLoginManager.setOnLoginFailed(error -> onFacebookLoginError("Failed to login Facebook", error));
        facebookLoginManager.start();
    }

    /**
     * Adapts the Kotlin failure callback, which must return Unit.INSTANCE, to
     * handleSocialLoginError.
     */
    private Unit onFacebookLoginError(String message, Throwable error) {
        handleSocialLoginError(error, AccountProvider.FACEBOOK, message);

        return Unit.INSTANCE;
    }

    /**
     * Mirrors loginWithFacebook with the Google flow and provider.
     */
    @Override
    public void loginWithGoogle() {
        registrationTracker.trackSelected(AccountProvider.GOOGLE);

        loading.setValue(true);

        googleLoginManager.setOnLoginSucceeded(createSocialLoginErrorHandler(LoginProvider.GOOGLE, "Failed to login Google"));
        googleLoginManager.setOnLoginFailed(error -> onGoogleLoginError("Failed to login Google", error));
        googleLoginManager.start();
    }

    private Unit onGoogleLoginError(String message, Throwable error) {
        handleSocialLoginError(error, AccountProvider.GOOGLE, message);

        return Unit.INSTANCE;
    }

    /**
     * Step 0 with empty text, all validity and submitting flags false, and the title and
     * go-to-login text resources; nothing here reads an injected field, so the constructor can
     * call it before assigning them.
     */
    private RegistrationState createInitialState() {
        return RegistrationState
                .builder()
                .step(0)
                .firstNameValid(false)
                .emailValid(false)
                .passwordValid(false)
                .errorMessage("")
                .firstName("")
                .email("")
                .password("")
                .titleRes(R.string.register_account_choice_title)
                .goToLoginTextRes(R.string.register_go_to_login_text)
                .submittingFirstName(false)
                .submittingEmail(false)
                .creatingAccount(false)
                .build();
    }

    /**
     * Package-private accessor for the current state, used by reset.
     */
    RegistrationState getState() {
        return state.getValue();
    }

    /**
     * Sorts a failed check by the server Error, reading the live state rather than a snapshot;
     * every outcome clears all three submitting flags. For example, a first-name check answered
     * with a non-EMPTY Error that has a message only for email finds no firstname hint and moves
     * to step 2, while one with a firstname message shows that text and keeps step 1.
     */
    private void showFieldError(
            final Throwable error,
            final String field,
            final int retryStep) {

        final RegistrationState currentState = state.getValue();

        if (error instanceof ServerException.HttpError) {
            final ServerException.HttpError e = (ServerException.HttpError) error;
            final com.cydelix.mobile.android.core.data.entities.Error errorDto = e.getError();
            final String errorHint = errorDto.getFieldMessage(field);

            // A server error that doesn't concern this field moves on to the given step
            if (!com.cydelix.mobile.android.core.data.entities.Error.EMPTY.equals(errorDto)
                    && StringUtils.isNullOrEmpty(errorHint)) {
                state.setValue(currentState
                        .toBuilder()
                        .submittingFirstName(false)
                        .submittingEmail(false)
                        .creatingAccount(false)
                        .errorMessage("")
                        .step(retryStep)
                        .build()
                );

                return;
            }

            // Reached when errorDto is EMPTY or errorHint is set; a set hint is shown either way,
            // and EMPTY without a hint falls through to the generic message, as does any Throwable
            // that is not an HttpError.
            if (!StringUtils.isNullOrEmpty(errorHint)) {
                state.setValue(currentState
                        .toBuilder()
                        .submittingFirstName(false)
                        .submittingEmail(false)
                        .creatingAccount(false)
                        .errorMessage(errorHint)
                        .build()
                );

                return;
            }
        }

        showGenericError(currentState);
    }

    /**
     * Sets the text error from the generic_error_message string and clears all three submitting
     * flags, keeping the step and entered text.
     */
    private void showGenericError(final RegistrationState currentState) {
        state.setValue(currentState
                .toBuilder()
                .submittingFirstName(false)
                .submittingEmail(false)
                .creatingAccount(false)
                .errorMessage(context.getString(R.string.generic_error_message))
                .build()
        );
    }

    // region Observers

    @Override
    public void addStateObserver(final ObservableFieldObserver<RegistrationState> observer) {
        state.addObserver(observer);
    }

    @Override
    public void removeStateObserver(@SuppressWarnings("NullableProblems") final ObservableFieldObserver<RegistrationState> observer) {
        state.deleteObserver(observer);
    }


    @Override
    public void addLoadingObserver(final ObservableFieldObserver<Boolean> observer) {
        loading.addObserver(observer);
    }

    @Override
    public void removeLoadingObserver(@SuppressWarnings("NullableProblems") final ObservableFieldObserver<Boolean> observer) {
        loading.deleteObserver(observer);
    }

    @Override
    public void addErrorObserver(final ObservableFieldObserver<Integer> observer) {
        errorMessage.addObserver(observer);
    }

    @Override
    public void removeErrorObserver(@SuppressWarnings("NullableProblems") final ObservableFieldObserver<Integer> observer) {
        errorMessage.deleteObserver(observer);
    }

    @Override
    public void addNewsletterVisibilityObserver(final ObservableFieldObserver<Integer> observer) {
        newsletterVisibility.addObserver(observer);
    }

    @Override
    public void removeNewsletterVisibilityObserver(@SuppressWarnings("NullableProblems") final ObservableFieldObserver<Integer> observer) {
        newsletterVisibility.deleteObserver(observer);
    }

    // endregion

    // region Social Logins

    private Function1<OAuthAccessToken, Unit> createSocialLoginErrorHandler(final LoginProvider provider, final String message) {
        // Returns the callback run with the OAuth token once the provider flow succeeds; provider
        // and message are captured for the later exchange and its failure log.
        return oAuthAccessToken -> performSocialLogin(provider, message, oAuthAccessToken);
    }

    /**
     * Exchanges the provider token through oauthLoginUseCase, setting loading true again first.
     * Unit.INSTANCE is returned at once, before the exchange finishes.
     */
    private Unit performSocialLogin(final LoginProvider provider, final String message, final OAuthAccessToken oAuthAccessToken) {
        loading.setValue(true);

        oauthLoginUseCase.login(provider, oAuthAccessToken)
                .doOnSubscribe(disposables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> onSocialLoginSucceeded(provider),
                        error -> onSocialLoginFailed(provider, message, error)
                );

        return Unit.INSTANCE;
    }

    /**
     * Tracks success with the AccountProvider mapped from the LoginProvider, ends loading and
     * executes the post-registration command with Args(false), without touching the step state.
     */
    private void onSocialLoginSucceeded(final LoginProvider provider) throws Exception {
        registrationTracker.trackSuccess(AccountProvider.from(provider));

        loading.setValue(false);

        registrationEventBus.execute(new Args(false));
    }

    /**
     * Maps the LoginProvider to its AccountProvider so failures of the provider flow and of the
     * token exchange share one handler.
     */
    private void onSocialLoginFailed(final LoginProvider provider, final String message, final Throwable error) throws Exception {
        final AccountProvider accountProvider = AccountProvider.from(provider);
        handleSocialLoginError(error, accountProvider, message);
    }

    /**
     * Tracks the failure, ends loading, sets errorMessage to the generic_error_message resource id
     * and logs the throwable with Timber under the given message; the step state and its text
     * error stay as they were.
     */
    private void handleSocialLoginError (
            final Throwable error,
            final AccountProvider accountProvider,
            final String message) {
        registrationTracker.trackFailure(accountProvider);

        loading.setValue(false);
        errorMessage.setValue(R.string.generic_error_message);
        timber.log.Timber.e(error, message);
    }

    // endregion


}
