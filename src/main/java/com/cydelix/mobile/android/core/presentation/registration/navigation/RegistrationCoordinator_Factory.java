/*
 * Dagger factory whose class name does not match what it produces: it builds
 * DisplayPostRegistrationScreenCommandImpl from five providers. get() passes the stored providers
 * to provideInstance, which resolves each one and calls the command's constructor with the results
 * in a fixed order, so each get() yields a new command. Field names do not follow the types they
 * supply, so track each provider by its type, not its name. create() only wraps the providers and
 * resolves nothing.
 */
package com.cydelix.mobile.android.core.presentation.registration.navigation;

import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.navigation.DisplayHispanicOnboardingScreenCommand;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.login.navigation.EmailConfirmationNavigation;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The type argument, not the class name, decides what get() returns.
 */
public final class RegistrationCoordinator_Factory implements Factory<DisplayPostRegistrationScreenCommandImpl> {
  /**
   * Supplies the LanguageCombinationUseCase, the first constructor argument.
   */
  private final Provider<LanguageCombinationUseCase> userSessionProvider;

  private final Provider<DisplayHispanicOnboardingScreenCommand> hispanicOnboardingNavigatorProvider;

  private final Provider<EmailConfirmationNavigation> loginNavigatorProvider;

  private final Provider<HomePresenter> homeNavigatorProvider;

  /**
   * Supplies the RemoteConfig, the last constructor argument.
   */
  private final Provider<RemoteConfig> coreNavigatorProvider;

  public RegistrationCoordinator_Factory(
      Provider<LanguageCombinationUseCase> userSessionProvider,
      Provider<DisplayHispanicOnboardingScreenCommand> hispanicOnboardingNavigatorProvider,
      Provider<EmailConfirmationNavigation> loginNavigatorProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<RemoteConfig> coreNavigatorProvider) {
    this.userSessionProvider = userSessionProvider;
    this.hispanicOnboardingNavigatorProvider = hispanicOnboardingNavigatorProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
    this.homeNavigatorProvider = homeNavigatorProvider;
    this.coreNavigatorProvider = coreNavigatorProvider;
  }

  @Override
  public DisplayPostRegistrationScreenCommandImpl get() {
    return provideInstance(
        userSessionProvider,
        hispanicOnboardingNavigatorProvider,
        loginNavigatorProvider,
        homeNavigatorProvider,
        coreNavigatorProvider);
  }

  public static DisplayPostRegistrationScreenCommandImpl provideInstance(
      Provider<LanguageCombinationUseCase> userSessionProvider,
      Provider<DisplayHispanicOnboardingScreenCommand> hispanicOnboardingNavigatorProvider,
      Provider<EmailConfirmationNavigation> loginNavigatorProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<RemoteConfig> coreNavigatorProvider) {
    // Arguments go by position: use case, onboarding command, email confirmation navigation, home
    // presenter, remote config. The five types are distinct, so swapping two providers fails to
    // compile instead of miswiring.
    return new DisplayPostRegistrationScreenCommandImpl(
        userSessionProvider.get(),
        hispanicOnboardingNavigatorProvider.get(),
        loginNavigatorProvider.get(),
        homeNavigatorProvider.get(),
        coreNavigatorProvider.get());
  }

  public static RegistrationCoordinator_Factory create(
      Provider<LanguageCombinationUseCase> userSessionProvider,
      Provider<DisplayHispanicOnboardingScreenCommand> hispanicOnboardingNavigatorProvider,
      Provider<EmailConfirmationNavigation> loginNavigatorProvider,
      Provider<HomePresenter> homeNavigatorProvider,
      Provider<RemoteConfig> coreNavigatorProvider) {
    return new RegistrationCoordinator_Factory(
        userSessionProvider,
        hispanicOnboardingNavigatorProvider,
        loginNavigatorProvider,
        homeNavigatorProvider,
        coreNavigatorProvider);
  }
}
