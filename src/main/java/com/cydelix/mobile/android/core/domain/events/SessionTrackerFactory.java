/*
 * Creates SessionTracker objects for Dagger from the same six providers, in the same order, as the
 * AnalyticsImpl and ContentDownloadEventsImpl factories. The constructor or create stores the
 * providers, and they are not touched until get. get forwards them to newInstance, which resolves
 * each one and builds a new SessionTracker every time.
 */
package com.cydelix.mobile.android.core.domain.events;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public final class SessionTrackerFactory implements dagger.internal.Factory<SessionTracker> {
  /**
   * languageCombinationProvider comes first and trackingProvider last in every parameter list
   * here, matching the argument order newInstance uses for SessionTracker.
   */
  private final javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider;

  private final javax.inject.Provider<AuthService> repositoryProvider;

  /**
   * dataProvider holds the Clock; the next two fields hold the UserAgentBuilder and the
   * DeviceIdentifier despite their preference and settings names.
   */
  private final javax.inject.Provider<Clock> dataProvider;

  private final javax.inject.Provider<UserAgentBuilder> preferencesProvider;

  private final javax.inject.Provider<DeviceIdentifier> settingsProvider;

  private final javax.inject.Provider<Tracker> trackingProvider;

  public SessionTrackerFactory(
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
   * The class holds only final provider fields, so get has no side effects of its own; repeated
   * calls differ only in what the providers return.
   */
  @Override
  public SessionTracker get() {
    return newInstance(
        languageCombinationProvider,
        repositoryProvider,
        dataProvider,
        preferencesProvider,
        settingsProvider,
        trackingProvider);
  }

  /**
   * Builds a factory without resolving anything; the result is equivalent to calling the public
   * constructor.
   */
  public static SessionTrackerFactory create(
      javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider,
      javax.inject.Provider<AuthService> repositoryProvider,
      javax.inject.Provider<Clock> dataProvider,
      javax.inject.Provider<UserAgentBuilder> preferencesProvider,
      javax.inject.Provider<DeviceIdentifier> settingsProvider,
      javax.inject.Provider<Tracker> trackingProvider) {
    return new SessionTrackerFactory(
        languageCombinationProvider,
        repositoryProvider,
        dataProvider,
        preferencesProvider,
        settingsProvider,
        trackingProvider);
  }

  public static SessionTracker newInstance(
      javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider,
      javax.inject.Provider<AuthService> repositoryProvider,
      javax.inject.Provider<Clock> dataProvider,
      javax.inject.Provider<UserAgentBuilder> preferencesProvider,
      javax.inject.Provider<DeviceIdentifier> settingsProvider,
      javax.inject.Provider<Tracker> trackingProvider) {
    // Arguments are matched by position, and a swap here compiles only if SessionTracker's
    // constructor accepts the swapped types, so keep this order aligned with that constructor.
    return new SessionTracker(
        languageCombinationProvider.get(),
        repositoryProvider.get(),
        dataProvider.get(),
        preferencesProvider.get(),
        settingsProvider.get(),
        trackingProvider.get());
  }
}
