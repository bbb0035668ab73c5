/*
 * Dagger factory for TrackingOnboardingEvents that holds six providers. On each request it
 * resolves every provider once and passes the results to the constructor. Because get() always
 * goes through newInstance, each call yields a new tracking object. createFactory only wraps the
 * providers and does not resolve any of them.
 */
package com.cydelix.mobile.android.core.presentation.welcome.onboarding;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the concrete TrackingOnboardingEvents, not the OnboardingEvents interface. The
 * constructor it calls is protected, and this class can reach it because both are in the same
 * package.
 */
public final class OnboardingEventsFactory implements Factory<TrackingOnboardingEvents> {
  private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserAgentBuilder> userAgentBuilderProvider;

  private final Provider<DeviceIdentifier> deviceIdentifierProvider;

  private final Provider<Clock> clockProvider;

  public OnboardingEventsFactory(
      Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider,
      Provider<Clock> clockProvider) {
    this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
    this.authServiceProvider = authServiceProvider;
    this.trackerProvider = trackerProvider;
    this.userAgentBuilderProvider = userAgentBuilderProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public TrackingOnboardingEvents get() {
    // Delegates to newInstance so instance creation lives in one place.
    return newInstance(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider);
  }

  public static TrackingOnboardingEvents newInstance(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<AuthService> authServiceProvider, Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider, Provider<DeviceIdentifier> deviceIdentifierProvider,
      Provider<Clock> clockProvider) {
    // Argument order must match the constructor: use case, auth service, tracker, user agent
    // builder, device identifier, clock. The tracker stays in the subclass, and the other five go
    // to the base class.
    return new TrackingOnboardingEvents(languageCombinationUseCaseProvider.get(), authServiceProvider.get(), trackerProvider.get(), userAgentBuilderProvider.get(), deviceIdentifierProvider.get(), clockProvider.get());
  }

  public static OnboardingEventsFactory createFactory(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<AuthService> authServiceProvider, Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider, Provider<DeviceIdentifier> deviceIdentifierProvider,
      Provider<Clock> clockProvider) {
    // Wraps the providers without resolving any of them; resolution waits until get().
    return new OnboardingEventsFactory(languageCombinationUseCaseProvider, authServiceProvider, trackerProvider, userAgentBuilderProvider, deviceIdentifierProvider, clockProvider);
  }
}
