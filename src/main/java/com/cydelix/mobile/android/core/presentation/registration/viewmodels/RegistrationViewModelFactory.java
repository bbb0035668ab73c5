/*
 * Builds RegistrationViewModelImpl instances for dependency injection by holding one javax.inject
 * Provider per constructor dependency and resolving all fourteen at creation time. Dagger's
 * Factory contract is met through get, which delegates to createViewModel and then to the static
 * newInstance, so every get call yields a new view model with dependencies requested anew from
 * each provider. The static create method builds the factory itself from the same fourteen
 * providers. Arguments are positional throughout and several share a type, so the constructor,
 * create, newInstance and the view model constructor must all keep one order.
 */
package com.cydelix.mobile.android.core.presentation.registration.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.domain.usecases.ValidateUserUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.login.EmailLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.OAuthLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigation;
import com.cydelix.mobile.android.core.presentation.login.oauth.SocialLoginFlow;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.registration.navigation.DisplayPostRegistrationScreenCommand;
import com.cydelix.mobile.android.core.presentation.registration.tracking.RegistrationTracker;
import com.cydelix.mobile.android.core.presentation.settings.navigation.LegalPageNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModelFactory implements Factory {
  /**
   * Supplies the Context the view model uses to read the generic error string.
   */
  private final Provider<Context> contextProvider;

  /**
   * The BackCommand on which the view model calls get from proceed and openLogin.
   */
  private final Provider<BackCommand> navigatorProvider;

  private final Provider<LoginNavigation> loginNavigatorProvider;

  /**
   * This and createAccountUseCaseProvider share the type Provider<ValidateUserUseCase>, so only
   * position tells them apart; the view model uses this one for the first-name and email checks
   * and the next one for account creation.
   */
  private final Provider<ValidateUserUseCase> signUpUseCaseProvider;

  private final Provider<ValidateUserUseCase> createAccountUseCaseProvider;

  private final Provider<OAuthLoginUseCase> oauthLoginUseCaseProvider;

  private final Provider<EmailLoginUseCase> emailLoginUseCaseProvider;

  /**
   * The Google and Facebook SocialLoginFlow providers are likewise the same type and are
   * distinguished only by argument order.
   */
  private final Provider<SocialLoginFlow> googleLoginManagerProvider;

  private final Provider<SocialLoginFlow> facebookLoginManagerProvider;

  private final Provider<RegistrationTracker> registrationTrackerProvider;

  private final Provider<DisplayPostRegistrationScreenCommand> registrationEventBusProvider;

  private final Provider<LegalPageNavigation> legalDocumentOpenerProvider;

  private final Provider<HomePresenter> homeNavigatorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Only stores the providers; none is resolved until get or createViewModel runs.
   */
  public RegistrationViewModelFactory(
      Provider<Context> contextProvider,
      Provider<BackCommand> navigatorProvider,
      Provider<LoginNavigation> loginNavigatorProvider,
      Provider<ValidateUserUseCase> signUpUseCaseProvider,
      Provider<ValidateUserUseCase> createAccountUseCaseProvider,
      Provider<OAuthLoginUseCase> oauthLoginUseCaseProvider,
      Provider<EmailLoginUseCase> emailLoginUseCaseProvider,
      Provider<SocialLoginFlow> googleLoginManagerProvider,
      Provider<SocialLoginFlow> facebookLoginManagerProvider,
      Provider<RegistrationTracker> registrationTrackerProvider,
      Provider<DisplayPostRegistrationScreenCommand> registrationEventBusProvider,
      Provider<LegalPageNavigation> legalDocumentOpenerProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
    this.oauthLoginUseCaseProvider = oauthLoginUseCaseProvider;
    this.emailLoginUseCaseProvider = emailLoginUseCaseProvider;
    this.googleLoginManagerProvider = googleLoginManagerProvider;
    this.facebookLoginManagerProvider = facebookLoginManagerProvider;
    this.registrationTrackerProvider = registrationTrackerProvider;
    this.registrationEventBusProvider = registrationEventBusProvider;
    this.legalDocumentOpenerProvider = legalDocumentOpenerProvider;
    this.homeNavigatorProvider = homeNavigatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * The raw Factory type makes get return Object; callers that need the concrete type can call
   * createViewModel instead.
   */
  @Override
  public Object get() {
    return createViewModel();
  }

  /**
   * Passes this factory's stored providers to newInstance in the declared order.
   */
  public RegistrationViewModelImpl createViewModel() {
    return newInstance(contextProvider, navigatorProvider, loginNavigatorProvider, signUpUseCaseProvider, createAccountUseCaseProvider, oauthLoginUseCaseProvider, emailLoginUseCaseProvider, googleLoginManagerProvider, facebookLoginManagerProvider, registrationTrackerProvider, registrationEventBusProvider, legalDocumentOpenerProvider, homeNavigatorProvider, remoteConfigProvider);
  }

  /**
   * Calls get on every provider exactly once, left to right, and hands the results to the
   * package-private view model constructor, reachable only because this class shares its package.
   */
  public static RegistrationViewModelImpl newInstance(Provider<Context> contextProvider,
      Provider<BackCommand> navigatorProvider, Provider<LoginNavigation> loginNavigatorProvider,
      Provider<ValidateUserUseCase> signUpUseCaseProvider,
      Provider<ValidateUserUseCase> createAccountUseCaseProvider,
      Provider<OAuthLoginUseCase> oauthLoginUseCaseProvider,
      Provider<EmailLoginUseCase> emailLoginUseCaseProvider,
      Provider<SocialLoginFlow> googleLoginManagerProvider,
      Provider<SocialLoginFlow> facebookLoginManagerProvider,
      Provider<RegistrationTracker> registrationTrackerProvider,
      Provider<DisplayPostRegistrationScreenCommand> registrationEventBusProvider,
      Provider<LegalPageNavigation> legalDocumentOpenerProvider,
      Provider<HomePresenter> homeNavigatorProvider, Provider<RemoteConfig> remoteConfigProvider) {
    // Order must match the RegistrationViewModelImpl constructor parameter by parameter; swapping
    // the two ValidateUserUseCase or the two SocialLoginFlow arguments would still compile but
    // would send sign-up checks to account creation, or Google sign-in to the Facebook flow.
    return new RegistrationViewModelImpl(contextProvider.get(), navigatorProvider.get(), loginNavigatorProvider.get(), signUpUseCaseProvider.get(), createAccountUseCaseProvider.get(), oauthLoginUseCaseProvider.get(), emailLoginUseCaseProvider.get(), googleLoginManagerProvider.get(), facebookLoginManagerProvider.get(), registrationTrackerProvider.get(), registrationEventBusProvider.get(), legalDocumentOpenerProvider.get(), homeNavigatorProvider.get(), remoteConfigProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them.
   */
  public static RegistrationViewModelFactory create(Provider<Context> contextProvider,
      Provider<BackCommand> navigatorProvider, Provider<LoginNavigation> loginNavigatorProvider,
      Provider<ValidateUserUseCase> signUpUseCaseProvider,
      Provider<ValidateUserUseCase> createAccountUseCaseProvider,
      Provider<OAuthLoginUseCase> oauthLoginUseCaseProvider,
      Provider<EmailLoginUseCase> emailLoginUseCaseProvider,
      Provider<SocialLoginFlow> googleLoginManagerProvider,
      Provider<SocialLoginFlow> facebookLoginManagerProvider,
      Provider<RegistrationTracker> registrationTrackerProvider,
      Provider<DisplayPostRegistrationScreenCommand> registrationEventBusProvider,
      Provider<LegalPageNavigation> legalDocumentOpenerProvider,
      Provider<HomePresenter> homeNavigatorProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new RegistrationViewModelFactory(contextProvider, navigatorProvider, loginNavigatorProvider, signUpUseCaseProvider, createAccountUseCaseProvider, oauthLoginUseCaseProvider, emailLoginUseCaseProvider, googleLoginManagerProvider, facebookLoginManagerProvider, registrationTrackerProvider, registrationEventBusProvider, legalDocumentOpenerProvider, homeNavigatorProvider, remoteConfigProvider);
  }
}
