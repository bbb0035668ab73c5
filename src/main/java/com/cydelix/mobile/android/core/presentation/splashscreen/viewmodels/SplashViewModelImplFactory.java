/*
 * Supplies SplashViewModelImpl instances, each built from the current values of twenty-five stored
 * providers. The constructor and create only keep the providers; get calls provide, which hands
 * the fields to the static provideInstance, where each provider's get runs once, left to right,
 * and the results reach the view model constructor by position. Nothing is cached, so two calls
 * give two view models, and any dependency they share comes only from how its provider is scoped.
 * The fields are best read by their declared types, which fix what each provider supplies.
 */
package com.cydelix.mobile.android.core.presentation.splashscreen.viewmodels;

import android.content.Intent;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.legal.remote.LegalPageLoader;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler;
import com.cydelix.mobile.android.core.domain.jobs.SendReviewVocabularyUpdatesJobScheduler;
import com.cydelix.mobile.android.core.domain.jobs.SendUnsyncedCompletionsJobScheduler;
import com.cydelix.mobile.android.core.domain.repositories.ClientConfigService;
import com.cydelix.mobile.android.core.domain.tracking.LocalNotificationEvents;
import com.cydelix.mobile.android.core.domain.usecases.WarmUpUserDataUseCase;
import com.cydelix.mobile.android.core.presentation.app_update.action.ShouldUpdateAction;
import com.cydelix.mobile.android.core.presentation.app_update.action.MustUpdateAction;
import com.cydelix.mobile.android.core.presentation.app_update.action.DeprecatedUpdateAction;
import com.cydelix.mobile.android.core.presentation.base.routing.Router;
import com.cydelix.mobile.android.core.presentation.base.routing.IsDeepLink;
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoute;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.login.ReloginUseCase;
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigation;
import com.cydelix.mobile.android.core.presentation.notification.ReminderScheduler;
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator;
import com.cydelix.mobile.android.core.presentation.welcome.navigation.WelcomeNavigator;
import com.cydelix.mobile.android.core.presentation.MainActivitySplashScreenWrapper;
import com.cydelix.mobile.android.core.presentation.onboarding.navigation.DisplayOnboardingScreenCommand;
import com.cydelix.mobile.android.core.presentation.splashscreen.utils.NavigateFromStartScreen;
import com.cydelix.mobile.android.core.presentation.upgrades.UpgradeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Pair;

public final class SplashViewModelImplFactory implements Factory {
  /**
   * First of the twenty-five providers, yielding an UpgradeRunner; the field order here matches
   * the parameter order of the constructor, provideInstance and create and the argument order of
   * the view model constructor call.
   */
  private final Provider<UpgradeRunner> appConfigProvider;

  private final Provider<LegalPageLoader> userRepositoryProvider;

  private final Provider<LocaleProvider> tokenStoreProvider;

  private final Provider<WarmupReviewSessionsJobScheduler> sessionManagerProvider;

  /**
   * The only Preference among the providers, yielding a Preference<Long> that becomes the view
   * model's fifth argument.
   */
  private final Provider<Preference<Long>> clockProvider;

  private final Provider<LocalNotificationEvents> featureFlagsProvider;

  private final Provider<RemoteConfig> navigatorProvider;

  private final Provider<ClientConfigService> userSettingsProvider;

  /**
   * Together with the next two fields, the MustUpdateAction, ShouldUpdateAction and
   * DeprecatedUpdateAction providers stay in this order, ninth to eleventh, in every parameter
   * list.
   */
  private final Provider<MustUpdateAction> updateCheckerProvider;

  private final Provider<ShouldUpdateAction> updateStateProvider;

  private final Provider<DeprecatedUpdateAction> updateRouterProvider;

  /**
   * Yields a ReloginUseCase, the twelfth argument, placed just before the Router provider.
   */
  private final Provider<ReloginUseCase> loginRouterProvider;

  /**
   * The router maps an Intent to a Pair of CydelixRoute and User; its middle type parameter is a
   * wildcard here.
   */
  private final Provider<Router<Intent, ?, Pair<CydelixRoute, User>>> intentLauncherProvider;

  private final Provider<ReminderScheduler> notificationHandlerProvider;

  private final Provider<WelcomeNavigator> welcomeRouterProvider;

  private final Provider<RegistrationNavigator> registrationRouterProvider;

  private final Provider<LoginNavigation> loginUseCaseProvider;

  /**
   * Yields a NavigateFromStartScreen, the eighteenth argument to the view model.
   */
  private final Provider<NavigateFromStartScreen> splashPresenterProvider;

  private final Provider<SendReviewVocabularyUpdatesJobScheduler> versionCheckerProvider;

  private final Provider<SendUnsyncedCompletionsJobScheduler> userLoaderProvider;

  private final Provider<WarmUpUserDataUseCase> courseSyncProvider;

  private final Provider<MainActivitySplashScreenWrapper> appStarterProvider;

  private final Provider<DisplayOnboardingScreenCommand> onboardingRouterProvider;

  /**
   * This field and the next are both Provider<IsDeepLink>; since their types are equal, swapping
   * them in any parameter list or in the constructor call still compiles, so their order must be
   * checked by hand.
   */
  private final Provider<IsDeepLink> eventLoggerProvider;

  private final Provider<IsDeepLink> analyticsLoggerProvider;

  /**
   * Only stores the twenty-five references and calls get on none of them, so building the factory
   * resolves nothing and a null provider fails only later, in provideInstance.
   */
  public SplashViewModelImplFactory(Provider<UpgradeRunner> appConfigProvider,
      Provider<LegalPageLoader> userRepositoryProvider, Provider<LocaleProvider> tokenStoreProvider,
      Provider<WarmupReviewSessionsJobScheduler> sessionManagerProvider,
      Provider<Preference<Long>> clockProvider,
      Provider<LocalNotificationEvents> featureFlagsProvider, Provider<RemoteConfig> navigatorProvider,
      Provider<ClientConfigService> userSettingsProvider,
      Provider<MustUpdateAction> updateCheckerProvider, Provider<ShouldUpdateAction> updateStateProvider,
      Provider<DeprecatedUpdateAction> updateRouterProvider,
      Provider<ReloginUseCase> loginRouterProvider,
      Provider<Router<Intent, ?, Pair<CydelixRoute, User>>> intentLauncherProvider,
      Provider<ReminderScheduler> notificationHandlerProvider,
      Provider<WelcomeNavigator> welcomeRouterProvider,
      Provider<RegistrationNavigator> registrationRouterProvider,
      Provider<LoginNavigation> loginUseCaseProvider,
      Provider<NavigateFromStartScreen> splashPresenterProvider,
      Provider<SendReviewVocabularyUpdatesJobScheduler> versionCheckerProvider,
      Provider<SendUnsyncedCompletionsJobScheduler> userLoaderProvider,
      Provider<WarmUpUserDataUseCase> courseSyncProvider, Provider<MainActivitySplashScreenWrapper> appStarterProvider,
      Provider<DisplayOnboardingScreenCommand> onboardingRouterProvider,
      Provider<IsDeepLink> eventLoggerProvider, Provider<IsDeepLink> analyticsLoggerProvider) {
    // The assignments follow the parameter order; none of them is checked for null.
    this.appConfigProvider = appConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.clockProvider = clockProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.navigatorProvider = navigatorProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.updateStateProvider = updateStateProvider;
    this.updateRouterProvider = updateRouterProvider;
    this.loginRouterProvider = loginRouterProvider;
    // Provider is invariant in its type argument, so the provider given here must be declared
    // exactly as a Provider of Router<Intent, ?, Pair<CydelixRoute, User>>; a provider typed with
    // a concrete middle argument does not convert to it.
    this.intentLauncherProvider = intentLauncherProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.welcomeRouterProvider = welcomeRouterProvider;
    this.registrationRouterProvider = registrationRouterProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.splashPresenterProvider = splashPresenterProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.userLoaderProvider = userLoaderProvider;
    this.courseSyncProvider = courseSyncProvider;
    this.appStarterProvider = appStarterProvider;
    this.onboardingRouterProvider = onboardingRouterProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SplashViewModelImpl provide() {
    // Passes the stored fields in declaration order. Twenty-three of them have distinct type
    // arguments and a misplaced one fails to compile; only the two IsDeepLink providers can trade
    // places unnoticed.
    return provideInstance(appConfigProvider, userRepositoryProvider, tokenStoreProvider, sessionManagerProvider, clockProvider, featureFlagsProvider, navigatorProvider, userSettingsProvider, updateCheckerProvider, updateStateProvider, updateRouterProvider, loginRouterProvider, intentLauncherProvider, notificationHandlerProvider, welcomeRouterProvider, registrationRouterProvider, loginUseCaseProvider, splashPresenterProvider, versionCheckerProvider, userLoaderProvider, courseSyncProvider, appStarterProvider, onboardingRouterProvider, eventLoggerProvider, analyticsLoggerProvider);
  }

  /**
   * Static and stateless, so a view model can be built from any providers without a factory
   * instance. Each call makes one get per provider, twenty-five in all, and passes the results on
   * as returned.
   */
  public static SplashViewModelImpl provideInstance(Provider<UpgradeRunner> appConfigProvider,
      Provider<LegalPageLoader> userRepositoryProvider, Provider<LocaleProvider> tokenStoreProvider,
      Provider<WarmupReviewSessionsJobScheduler> sessionManagerProvider,
      Provider<Preference<Long>> clockProvider,
      Provider<LocalNotificationEvents> featureFlagsProvider, Provider<RemoteConfig> navigatorProvider,
      Provider<ClientConfigService> userSettingsProvider,
      Provider<MustUpdateAction> updateCheckerProvider, Provider<ShouldUpdateAction> updateStateProvider,
      Provider<DeprecatedUpdateAction> updateRouterProvider,
      Provider<ReloginUseCase> loginRouterProvider,
      Provider<Router<Intent, ?, Pair<CydelixRoute, User>>> intentLauncherProvider,
      Provider<ReminderScheduler> notificationHandlerProvider,
      Provider<WelcomeNavigator> welcomeRouterProvider,
      Provider<RegistrationNavigator> registrationRouterProvider,
      Provider<LoginNavigation> loginUseCaseProvider,
      Provider<NavigateFromStartScreen> splashPresenterProvider,
      Provider<SendReviewVocabularyUpdatesJobScheduler> versionCheckerProvider,
      Provider<SendUnsyncedCompletionsJobScheduler> userLoaderProvider,
      Provider<WarmUpUserDataUseCase> courseSyncProvider, Provider<MainActivitySplashScreenWrapper> appStarterProvider,
      Provider<DisplayOnboardingScreenCommand> onboardingRouterProvider,
      Provider<IsDeepLink> eventLoggerProvider, Provider<IsDeepLink> analyticsLoggerProvider) {
    // Arguments are evaluated left to right, so an exception from one provider's get stops
    // construction before any later provider is called; the UpgradeRunner provider always runs
    // first and the second IsDeepLink provider last.
    return new SplashViewModelImpl(appConfigProvider.get(), userRepositoryProvider.get(), tokenStoreProvider.get(), sessionManagerProvider.get(), clockProvider.get(), featureFlagsProvider.get(), navigatorProvider.get(), userSettingsProvider.get(), updateCheckerProvider.get(), updateStateProvider.get(), updateRouterProvider.get(), loginRouterProvider.get(), intentLauncherProvider.get(), notificationHandlerProvider.get(), welcomeRouterProvider.get(), registrationRouterProvider.get(), loginUseCaseProvider.get(), splashPresenterProvider.get(), versionCheckerProvider.get(), userLoaderProvider.get(), courseSyncProvider.get(), appStarterProvider.get(), onboardingRouterProvider.get(), eventLoggerProvider.get(), analyticsLoggerProvider.get());
  }

  /**
   * Builds the factory through the constructor with the same twenty-five providers in the same
   * order; no provider is called until get or provide runs.
   */
  public static SplashViewModelImplFactory create(Provider<UpgradeRunner> appConfigProvider,
      Provider<LegalPageLoader> userRepositoryProvider, Provider<LocaleProvider> tokenStoreProvider,
      Provider<WarmupReviewSessionsJobScheduler> sessionManagerProvider,
      Provider<Preference<Long>> clockProvider,
      Provider<LocalNotificationEvents> featureFlagsProvider, Provider<RemoteConfig> navigatorProvider,
      Provider<ClientConfigService> userSettingsProvider,
      Provider<MustUpdateAction> updateCheckerProvider, Provider<ShouldUpdateAction> updateStateProvider,
      Provider<DeprecatedUpdateAction> updateRouterProvider,
      Provider<ReloginUseCase> loginRouterProvider,
      Provider<Router<Intent, ?, Pair<CydelixRoute, User>>> intentLauncherProvider,
      Provider<ReminderScheduler> notificationHandlerProvider,
      Provider<WelcomeNavigator> welcomeRouterProvider,
      Provider<RegistrationNavigator> registrationRouterProvider,
      Provider<LoginNavigation> loginUseCaseProvider,
      Provider<NavigateFromStartScreen> splashPresenterProvider,
      Provider<SendReviewVocabularyUpdatesJobScheduler> versionCheckerProvider,
      Provider<SendUnsyncedCompletionsJobScheduler> userLoaderProvider,
      Provider<WarmUpUserDataUseCase> courseSyncProvider, Provider<MainActivitySplashScreenWrapper> appStarterProvider,
      Provider<DisplayOnboardingScreenCommand> onboardingRouterProvider,
      Provider<IsDeepLink> eventLoggerProvider, Provider<IsDeepLink> analyticsLoggerProvider) {
    // Argument order matches the constructor, which assigns each provider to the field of the same
    // name.
    return new SplashViewModelImplFactory(appConfigProvider, userRepositoryProvider, tokenStoreProvider, sessionManagerProvider, clockProvider, featureFlagsProvider, navigatorProvider, userSettingsProvider, updateCheckerProvider, updateStateProvider, updateRouterProvider, loginRouterProvider, intentLauncherProvider, notificationHandlerProvider, welcomeRouterProvider, registrationRouterProvider, loginUseCaseProvider, splashPresenterProvider, versionCheckerProvider, userLoaderProvider, courseSyncProvider, appStarterProvider, onboardingRouterProvider, eventLoggerProvider, analyticsLoggerProvider);
  }
}
