/*
 * Dagger factory that builds a LoginViewModelImpl from nine injected providers. The providers are
 * only stored when the factory is created. Each call to get() asks every provider for a value and
 * passes the values, in order, to a new instance, so nothing is cached here. The static create and
 * newInstance methods let generated components either keep a factory or build one instance
 * straight from the providers.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.login.OAuthLoginUseCase;
import com.cydelix.mobile.android.core.presentation.login.oauth.SocialLoginFlow;
import com.cydelix.mobile.android.core.presentation.login.tracking.LoginTrackingCallbacks;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;
import com.cydelix.mobile.android.core.presentation.settings.navigation.LegalPageNavigation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelImplAlt_Factory implements Factory<LoginViewModelImpl> {
  private final Provider<LoginTrackingCallbacks> loginAnalyticsProvider;

  /**
   * Has the same type as otherOAuthHandlerProvider, so the two are told apart only by their
   * position in the argument list; swapping them would still compile.
   */
  private final Provider<SocialLoginFlow> oauthHandlerProvider;

  private final Provider<SocialLoginFlow> otherOAuthHandlerProvider;

  private final Provider<BackCommand> errorHandlerProvider;

  private final Provider<RegistrationNavigator> registrationNavigatorProvider;

  private final Provider<OAuthLoginUseCase> loginNavigatorProvider;

  private final Provider<HomePresenter> homeNavigatorProvider;

  private final Provider<LegalPageNavigation> settingsProvider;

  private final Provider<RemoteConfig> appConfigProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public LoginViewModelImplAlt_Factory(
      Provider<LoginTrackingCallbacks> loginAnalyticsProvider,
      Provider<SocialLoginFlow> oauthHandlerProvider,
      Provider<SocialLoginFlow> otherOAuthHandlerProvider,
      Provider<BackCommand> errorHandlerProvider,
      Provider<RegistrationNavigator> registrationNavigatorProvider,
      Provider<OAuthLoginUseCase> loginNavigatorProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<LegalPageNavigation> settingsProvider,
      Provider<RemoteConfig> appConfigProvider) {
    this.loginAnalyticsProvider = loginAnalyticsProvider;
    this.oauthHandlerProvider = oauthHandlerProvider;
    this.otherOAuthHandlerProvider = otherOAuthHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.registrationNavigatorProvider = registrationNavigatorProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
    this.homeNavigatorProvider = homeNavigatorProvider;
    this.settingsProvider = settingsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Builds a fresh LoginViewModelImpl on each call.
   */
  @Override
  public LoginViewModelImpl get() {
    return createViewModel();
  }

  public LoginViewModelImpl createViewModel() {
    // Passes the stored providers on in the same order they were declared.
    return newInstance(
        loginAnalyticsProvider,
        oauthHandlerProvider,
        otherOAuthHandlerProvider,
        errorHandlerProvider,
        registrationNavigatorProvider,
        loginNavigatorProvider,
        homeNavigatorProvider,
        settingsProvider,
        appConfigProvider);
  }

  /**
   * Calls get() on each provider in parameter order and hands the results to the
   * LoginViewModelImpl constructor in that same order, so the order here must match the
   * constructor's parameter list.
   */
  public static LoginViewModelImpl newInstance(
      Provider<LoginTrackingCallbacks> loginAnalyticsProvider,
      Provider<SocialLoginFlow> oauthHandlerProvider,
      Provider<SocialLoginFlow> otherOAuthHandlerProvider,
      Provider<BackCommand> errorHandlerProvider,
      Provider<RegistrationNavigator> registrationNavigatorProvider,
      Provider<OAuthLoginUseCase> loginNavigatorProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<LegalPageNavigation> settingsProvider,
      Provider<RemoteConfig> appConfigProvider) {
    return new LoginViewModelImpl(
        loginAnalyticsProvider.get(),
        oauthHandlerProvider.get(),
        otherOAuthHandlerProvider.get(),
        errorHandlerProvider.get(),
        registrationNavigatorProvider.get(),
        loginNavigatorProvider.get(),
        homeNavigatorProvider.get(),
        settingsProvider.get(),
        appConfigProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without resolving any of them.
   */
  public static LoginViewModelImplAlt_Factory create(
      Provider<LoginTrackingCallbacks> loginAnalyticsProvider,
      Provider<SocialLoginFlow> oauthHandlerProvider,
      Provider<SocialLoginFlow> otherOAuthHandlerProvider,
      Provider<BackCommand> errorHandlerProvider,
      Provider<RegistrationNavigator> registrationNavigatorProvider,
      Provider<OAuthLoginUseCase> loginNavigatorProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<LegalPageNavigation> settingsProvider,
      Provider<RemoteConfig> appConfigProvider) {
    return new LoginViewModelImplAlt_Factory(
        loginAnalyticsProvider,
        oauthHandlerProvider,
        otherOAuthHandlerProvider,
        errorHandlerProvider,
        registrationNavigatorProvider,
        loginNavigatorProvider,
        homeNavigatorProvider,
        settingsProvider,
        appConfigProvider);
  }
}
