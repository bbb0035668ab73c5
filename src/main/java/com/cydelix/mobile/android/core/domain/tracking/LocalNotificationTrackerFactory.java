/*
 * Dagger-style factory that produces LocalNotificationTracker instances from six injected
 * Providers. Creating the factory only stores the providers. Every get or provide call resolves
 * all six providers afresh through newInstance and builds a new tracker with them, so the factory
 * itself caches no tracker.
 */
package com.cydelix.mobile.android.core.domain.tracking;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationTrackerFactory
    implements Factory<LocalNotificationTracker> {
  /**
   * Each field holds the provider for the constructor argument of the matching type; the field is
   * read only when a tracker is built.
   */
  private final Provider<LanguageCombinationUseCase> domainProvider;

  private final Provider<AuthService> repositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserAgentBuilder> settingsProvider;

  private final Provider<DeviceIdentifier> preferencesProvider;

  private final Provider<Clock> loggerProvider;

  /**
   * Only assigns the six providers; none is resolved at this point.
   */
  public LocalNotificationTrackerFactory(
      Provider<LanguageCombinationUseCase> domainProvider,
      Provider<AuthService> repositoryProvider, Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> settingsProvider,
      Provider<DeviceIdentifier> preferencesProvider, Provider<Clock> loggerProvider) {
    this.domainProvider = domainProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Dagger entry point; it forwards to provide, so each call creates a separate tracker.
   */
  @Override
  public LocalNotificationTracker get() {
    return provide();
  }

  public LocalNotificationTracker provide() {
    // Forwards the stored providers in constructor order.
    return newInstance(domainProvider,
        repositoryProvider,
        trackerProvider,
        settingsProvider,
        preferencesProvider,
        loggerProvider);
  }

  public static LocalNotificationTracker newInstance(
      Provider<LanguageCombinationUseCase> domainProvider,
      Provider<AuthService> repositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> settingsProvider,
      Provider<DeviceIdentifier> preferencesProvider,
      Provider<Clock> loggerProvider) {
    // Resolves every provider once per call, in argument order, and hands the values to the
    // package-private constructor, with trackerProvider supplying the third argument. An exception
    // from any provider's get stops construction and reaches the caller.
    return new LocalNotificationTracker(domainProvider.get(),
        repositoryProvider.get(),
        trackerProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static way to obtain a factory; it stores the providers and resolves none of them.
   */
  public static LocalNotificationTrackerFactory create(
      Provider<LanguageCombinationUseCase> domainProvider,
      Provider<AuthService> repositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> settingsProvider,
      Provider<DeviceIdentifier> preferencesProvider,
      Provider<Clock> loggerProvider) {
    return new LocalNotificationTrackerFactory(domainProvider,
        repositoryProvider,
        trackerProvider,
        settingsProvider,
        preferencesProvider,
        loggerProvider);
  }
}
