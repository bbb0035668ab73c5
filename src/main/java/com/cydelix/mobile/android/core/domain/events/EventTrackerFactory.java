/*
 * Produces AnalyticsImpl objects for Dagger from six providers held in fields. The constructor and
 * create only store the providers, and nothing is resolved until get. get delegates to the static
 * newInstance, so the component and direct callers share one construction path. Each get therefore
 * yields a fresh AnalyticsImpl.
 */
package com.cydelix.mobile.android.core.domain.events;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

/**
 * Dagger factory for AnalyticsImpl; it takes the same six dependencies, in the same order, as
 * SessionTrackerFactory.
 */
public final class EventTrackerFactory implements dagger.internal.Factory<AnalyticsImpl> {
  /**
   * Each provider field is final and set once in the constructor. The fields are declared in the
   * same order as the AnalyticsImpl arguments used in newInstance.
   */
  private final javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider;

  private final javax.inject.Provider<AuthService> repositoryProvider;

  /**
   * Field names here differ from their types: dataProvider yields the Clock, preferencesProvider
   * the UserAgentBuilder and settingsProvider the DeviceIdentifier, so match dependencies by type
   * when editing.
   */
  private final javax.inject.Provider<Clock> dataProvider;

  private final javax.inject.Provider<UserAgentBuilder> preferencesProvider;

  private final javax.inject.Provider<DeviceIdentifier> settingsProvider;

  private final javax.inject.Provider<Tracker> trackingProvider;

  /**
   * Only stores references; none of the providers is called until get runs.
   */
  public EventTrackerFactory(
      javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider,
      javax.inject.Provider<AuthService> repositoryProvider,
      javax.inject.Provider<Clock> dataProvider,
      javax.inject.Provider<UserAgentBuilder> preferencesProvider,
      javax.inject.Provider<DeviceIdentifier> settingsProvider,
      javax.inject.Provider<Tracker> trackingProvider) {
    this.languageCombinationProvider = languageCombinationProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Passes the provider fields through unchanged and in constructor order, so newInstance receives
   * them in the order they were declared.
   */
  @Override
  public AnalyticsImpl get() {
    return newInstance(
        languageCombinationProvider,
        repositoryProvider,
        dataProvider,
        preferencesProvider,
        settingsProvider,
        trackingProvider);
  }

  /**
   * Static entry point that returns a factory bound to the given providers; it calls none of them.
   */
  public static EventTrackerFactory create(
      javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider,
      javax.inject.Provider<AuthService> repositoryProvider,
      javax.inject.Provider<Clock> dataProvider,
      javax.inject.Provider<UserAgentBuilder> preferencesProvider,
      javax.inject.Provider<DeviceIdentifier> settingsProvider,
      javax.inject.Provider<Tracker> trackingProvider) {
    return new EventTrackerFactory(
        languageCombinationProvider,
        repositoryProvider,
        dataProvider,
        preferencesProvider,
        settingsProvider,
        trackingProvider);
  }

  public static AnalyticsImpl newInstance(
      javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider,
      javax.inject.Provider<AuthService> repositoryProvider,
      javax.inject.Provider<Clock> dataProvider,
      javax.inject.Provider<UserAgentBuilder> preferencesProvider,
      javax.inject.Provider<DeviceIdentifier> settingsProvider,
      javax.inject.Provider<Tracker> trackingProvider) {
    // The providers are resolved in parameter order into a new AnalyticsImpl. No instance is cached
    // between calls, so any sharing has to come from the providers.
    return new AnalyticsImpl(
        languageCombinationProvider.get(),
        repositoryProvider.get(),
        dataProvider.get(),
        preferencesProvider.get(),
        settingsProvider.get(),
        trackingProvider.get());
  }
}
