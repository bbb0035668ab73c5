/*
 * Dagger-style factory that builds a LessonSessionTracker from six javax.inject Providers. The
 * constructor and create only store the providers. Each get or provide call goes through
 * newInstance, which calls get on every provider and passes the results to the tracker's
 * package-private constructor. As a result, each call yields a new tracker instance.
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

public final class LessonSessionTrackerFactory
    implements Factory<LessonSessionTracker> {
  /**
   * Each provider field supplies the constructor argument of the same type; nothing is resolved
   * until get or provide is called.
   */
  private final Provider<LanguageCombinationUseCase> domainProvider;

  private final Provider<AuthService> repositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserAgentBuilder> settingsProvider;

  private final Provider<DeviceIdentifier> preferencesProvider;

  private final Provider<Clock> loggerProvider;

  /**
   * Only stores the providers; none of them is asked for a value here.
   */
  public LessonSessionTrackerFactory(Provider<LanguageCombinationUseCase> domainProvider,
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
   * Dagger entry point; it delegates to provide, so both methods return a new tracker on each
   * call.
   */
  @Override
  public LessonSessionTracker get() {
    return provide();
  }

  public LessonSessionTracker provide() {
    // Passes the stored providers through in the order the constructor expects.
    return newInstance(domainProvider,
        repositoryProvider,
        trackerProvider,
        settingsProvider,
        preferencesProvider,
        loggerProvider);
  }

  public static LessonSessionTracker newInstance(
      Provider<LanguageCombinationUseCase> domainProvider,
      Provider<AuthService> repositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> settingsProvider,
      Provider<DeviceIdentifier> preferencesProvider,
      Provider<Clock> loggerProvider) {
    // Calls get once on each provider, in argument order, then constructs the tracker.
    // trackerProvider's value becomes the third constructor argument. If any get throws, no
    // tracker is built and the exception propagates to the caller.
    return new LessonSessionTracker(domainProvider.get(),
        repositoryProvider.get(),
        trackerProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static counterpart to the constructor; it does nothing beyond storing the six providers in a
   * new factory.
   */
  public static LessonSessionTrackerFactory create(
      Provider<LanguageCombinationUseCase> domainProvider,
      Provider<AuthService> repositoryProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> settingsProvider,
      Provider<DeviceIdentifier> preferencesProvider,
      Provider<Clock> loggerProvider) {
    return new LessonSessionTrackerFactory(domainProvider,
        repositoryProvider,
        trackerProvider,
        settingsProvider,
        preferencesProvider,
        loggerProvider);
  }
}
