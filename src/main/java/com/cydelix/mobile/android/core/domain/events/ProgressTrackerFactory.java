/*
 * Supplies ContentDownloadEventsImpl instances to Dagger. Six providers are captured at
 * construction. get passes them to the static newInstance, which resolves each one in field order
 * and constructs a new ContentDownloadEventsImpl from the results, so no two get calls return the
 * same object. The dependency list and its order match EventTrackerFactory and
 * SessionTrackerFactory.
 */
package com.cydelix.mobile.android.core.domain.events;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public final class ProgressTrackerFactory implements dagger.internal.Factory<ContentDownloadEventsImpl> {
  /**
   * As in the sibling tracker factories, field names differ from their types: repositoryProvider
   * supplies AuthService, dataProvider the Clock, preferencesProvider the UserAgentBuilder and
   * settingsProvider the DeviceIdentifier.
   */
  private final javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider;

  private final javax.inject.Provider<AuthService> repositoryProvider;

  private final javax.inject.Provider<Clock> dataProvider;

  private final javax.inject.Provider<UserAgentBuilder> preferencesProvider;

  private final javax.inject.Provider<DeviceIdentifier> settingsProvider;

  private final javax.inject.Provider<Tracker> trackingProvider;

  /**
   * Only stores the references; none of the six providers is called until get runs.
   */
  public ProgressTrackerFactory(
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
   * Rebuilds the object on every call, so a caller that wants one shared ContentDownloadEventsImpl
   * depends on scoping applied outside this class.
   */
  @Override
  public ContentDownloadEventsImpl get() {
    return newInstance(
        languageCombinationProvider,
        repositoryProvider,
        dataProvider,
        preferencesProvider,
        settingsProvider,
        trackingProvider);
  }

  /**
   * Static entry point next to the public constructor; both produce an equivalent factory.
   */
  public static ProgressTrackerFactory create(
      javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider,
      javax.inject.Provider<AuthService> repositoryProvider,
      javax.inject.Provider<Clock> dataProvider,
      javax.inject.Provider<UserAgentBuilder> preferencesProvider,
      javax.inject.Provider<DeviceIdentifier> settingsProvider,
      javax.inject.Provider<Tracker> trackingProvider) {
    return new ProgressTrackerFactory(
        languageCombinationProvider,
        repositoryProvider,
        dataProvider,
        preferencesProvider,
        settingsProvider,
        trackingProvider);
  }

  /**
   * Arguments are evaluated left to right, so languageCombinationProvider is resolved first and
   * trackingProvider last. An exception from one provider stops the later calls, and nothing is
   * constructed.
   */
  public static ContentDownloadEventsImpl newInstance(
      javax.inject.Provider<LanguageCombinationUseCase> languageCombinationProvider,
      javax.inject.Provider<AuthService> repositoryProvider,
      javax.inject.Provider<Clock> dataProvider,
      javax.inject.Provider<UserAgentBuilder> preferencesProvider,
      javax.inject.Provider<DeviceIdentifier> settingsProvider,
      javax.inject.Provider<Tracker> trackingProvider) {
    return new ContentDownloadEventsImpl(
        languageCombinationProvider.get(),
        repositoryProvider.get(),
        dataProvider.get(),
        preferencesProvider.get(),
        settingsProvider.get(),
        trackingProvider.get());
  }
}
