/*
 * Dagger factory for WelcomeViewModelImpl that stores thirteen providers. On each get() it calls
 * newInstance, which resolves every provider once and passes the values to the package-private
 * constructor in the same order. Because resolution happens on every call, each get() yields a new
 * view model built from whatever the providers return at that moment. createFactory only wraps
 * providers and resolves none of them. Several provider names differ from the types they carry, so
 * match arguments by type and position, not by name.
 */
package com.cydelix.mobile.android.core.presentation.welcome.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.domain.events.Analytics;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.funnel.commands.DisplayFunnelLanguageSelectionScreenCommand;
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelNavigator;
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelSpinningGlobeNavigator;
import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.flags.OneTimeFlag;
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.navigation.DisplayHispanicOnboardingScreenCommand;
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigation;
import com.cydelix.mobile.android.core.presentation.welcome.onboarding.OnboardingEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the concrete implementation, so it can use the constructor that is visible only within
 * this package.
 */
public final class WelcomeViewModelFactory implements Factory<WelcomeViewModelImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginNavigation> loginNavigatorProvider;

  /**
   * Navigator run when the language is supported and the flag is not set.
   */
  private final Provider<FunnelNavigator> funnelRouterProvider;

  /**
   * Navigator run when the language is supported and funnelFeatureFlags is set.
   */
  private final Provider<FunnelSpinningGlobeNavigator> funnelNavigatorProvider;

  private final Provider<DisplayHispanicOnboardingScreenCommand> hispanicConfigProvider;

  /**
   * Command executed when the language code is not supported.
   */
  private final Provider<DisplayFunnelLanguageSelectionScreenCommand> fallbackNavigatorProvider;

  /**
   * Flag whose isSet() picks between the two funnel navigators.
   */
  private final Provider<OneTimeFlag> funnelFeatureFlagsProvider;

  /**
   * Integer provider whose value is unboxed to the int timeout in minutes. A null value would
   * throw NullPointerException when newInstance calls the constructor.
   */
  private final Provider<Integer> timeoutMinutesProvider;

  /**
   * Language code that the view model checks with LanguageCodes.isSupportedLanguage and uses to
   * build a string resource name.
   */
  private final Provider<String> languageCodeProvider;

  /**
   * Handed to the view model, which reports onboarding start on every move to the next screen.
   */
  private final Provider<OnboardingEvents> onboardingEventsProvider;

  /**
   * Analytics instance the view model uses for start, login and welcome-screen variant events.
   */
  private final Provider<Analytics> experimentTrackerProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Remote config read for the start/login button swap value each time the welcome state is built.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Stores providers only; nothing is resolved until get().
   */
  public WelcomeViewModelFactory(Provider<Context> contextProvider,
      Provider<LoginNavigation> loginNavigatorProvider, Provider<FunnelNavigator> funnelRouterProvider,
      Provider<FunnelSpinningGlobeNavigator> funnelNavigatorProvider,
      Provider<DisplayHispanicOnboardingScreenCommand> hispanicConfigProvider,
      Provider<DisplayFunnelLanguageSelectionScreenCommand> fallbackNavigatorProvider,
      Provider<OneTimeFlag> funnelFeatureFlagsProvider, Provider<Integer> timeoutMinutesProvider,
      Provider<String> languageCodeProvider, Provider<OnboardingEvents> onboardingEventsProvider,
      Provider<Analytics> experimentTrackerProvider, Provider<Tracker> trackerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
    this.funnelRouterProvider = funnelRouterProvider;
    this.funnelNavigatorProvider = funnelNavigatorProvider;
    this.hispanicConfigProvider = hispanicConfigProvider;
    this.fallbackNavigatorProvider = fallbackNavigatorProvider;
    this.funnelFeatureFlagsProvider = funnelFeatureFlagsProvider;
    this.timeoutMinutesProvider = timeoutMinutesProvider;
    this.languageCodeProvider = languageCodeProvider;
    this.onboardingEventsProvider = onboardingEventsProvider;
    this.experimentTrackerProvider = experimentTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public WelcomeViewModelImpl get() {
    // Each call builds a new view model; this class caches nothing.
    return newInstance(contextProvider, loginNavigatorProvider, funnelRouterProvider, funnelNavigatorProvider, hispanicConfigProvider, fallbackNavigatorProvider, funnelFeatureFlagsProvider, timeoutMinutesProvider, languageCodeProvider, onboardingEventsProvider, experimentTrackerProvider, trackerProvider, remoteConfigProvider);
  }

  public static WelcomeViewModelImpl newInstance(Provider<Context> contextProvider,
      Provider<LoginNavigation> loginNavigatorProvider, Provider<FunnelNavigator> funnelRouterProvider,
      Provider<FunnelSpinningGlobeNavigator> funnelNavigatorProvider,
      Provider<DisplayHispanicOnboardingScreenCommand> hispanicConfigProvider,
      Provider<DisplayFunnelLanguageSelectionScreenCommand> fallbackNavigatorProvider,
      Provider<OneTimeFlag> funnelFeatureFlagsProvider, Provider<Integer> timeoutMinutesProvider,
      Provider<String> languageCodeProvider, Provider<OnboardingEvents> onboardingEventsProvider,
      Provider<Analytics> experimentTrackerProvider, Provider<Tracker> trackerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Resolves each provider exactly once, in constructor parameter order, and passes the results
    // by position.
    return new WelcomeViewModelImpl(contextProvider.get(), loginNavigatorProvider.get(), funnelRouterProvider.get(), funnelNavigatorProvider.get(), hispanicConfigProvider.get(), fallbackNavigatorProvider.get(), funnelFeatureFlagsProvider.get(), timeoutMinutesProvider.get(), languageCodeProvider.get(), onboardingEventsProvider.get(), experimentTrackerProvider.get(), trackerProvider.get(), remoteConfigProvider.get());
  }

  public static WelcomeViewModelFactory createFactory(Provider<Context> contextProvider,
      Provider<LoginNavigation> loginNavigatorProvider, Provider<FunnelNavigator> funnelRouterProvider,
      Provider<FunnelSpinningGlobeNavigator> funnelNavigatorProvider,
      Provider<DisplayHispanicOnboardingScreenCommand> hispanicConfigProvider,
      Provider<DisplayFunnelLanguageSelectionScreenCommand> fallbackNavigatorProvider,
      Provider<OneTimeFlag> funnelFeatureFlagsProvider, Provider<Integer> timeoutMinutesProvider,
      Provider<String> languageCodeProvider, Provider<OnboardingEvents> onboardingEventsProvider,
      Provider<Analytics> experimentTrackerProvider, Provider<Tracker> trackerProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Wraps the thirteen providers without resolving any of them, so the result can serve as a
    // Provider of WelcomeViewModelImpl.
    return new WelcomeViewModelFactory(contextProvider, loginNavigatorProvider, funnelRouterProvider, funnelNavigatorProvider, hispanicConfigProvider, fallbackNavigatorProvider, funnelFeatureFlagsProvider, timeoutMinutesProvider, languageCodeProvider, onboardingEventsProvider, experimentTrackerProvider, trackerProvider, remoteConfigProvider);
  }
}
