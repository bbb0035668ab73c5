/*
 * Dagger factory that builds TrainerEventTracker from six providers. Each get() or createTracker()
 * call goes through newInstance, which calls get() once on every provider and constructs a new
 * tracker, so this class caches nothing. The static create method builds a factory from the same
 * six providers, which are handed to the tracker constructor in the order they are declared.
 */
package com.cydelix.mobile.android.core.lessonplayer.tracking;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainerTrackerFactory implements Factory<TrainerEventTracker> {
  /**
   * The providers are stored unresolved; nothing is fetched from them until newInstance runs.
   */
  private final Provider<LanguageCombinationUseCase> sessionRepositoryProvider;
  private final Provider<AuthService> lessonRepositoryProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<UserAgentBuilder> schedulerProvider;
  private final Provider<DeviceIdentifier> errorHandlerProvider;
  private final Provider<Clock> loggerProvider;

  public TrainerTrackerFactory(Provider<LanguageCombinationUseCase> sessionRepository,
                               Provider<AuthService> lessonRepository,
                               Provider<Tracker> tracker,
                               Provider<UserAgentBuilder> scheduler,
                               Provider<DeviceIdentifier> errorHandler,
                               Provider<Clock> logger) {
    this.sessionRepositoryProvider = sessionRepository;
    this.lessonRepositoryProvider = lessonRepository;
    this.trackerProvider = tracker;
    this.schedulerProvider = scheduler;
    this.errorHandlerProvider = errorHandler;
    this.loggerProvider = logger;
  }

  @Override
  public TrainerEventTracker get() {
    // Every call returns a fresh TrainerEventTracker; any reuse of one instance has to be arranged
    // outside this factory.
    return createTracker();
  }

  public TrainerEventTracker createTracker() {
    return newInstance(sessionRepositoryProvider, lessonRepositoryProvider, trackerProvider, schedulerProvider, errorHandlerProvider, loggerProvider);
  }

  public static TrainerEventTracker newInstance(Provider<LanguageCombinationUseCase> sessionRepository,
                                                Provider<AuthService> lessonRepository,
                                                Provider<Tracker> tracker,
                                                Provider<UserAgentBuilder> scheduler,
                                                Provider<DeviceIdentifier> errorHandler,
                                                Provider<Clock> logger) {
    // Resolves each provider at call time and passes the results in the constructor's parameter
    // order.
    return new TrainerEventTracker(sessionRepository.get(), lessonRepository.get(), tracker.get(), scheduler.get(), errorHandler.get(), logger.get());
  }

  public static TrainerTrackerFactory create(Provider<LanguageCombinationUseCase> sessionRepository,
                                             Provider<AuthService> lessonRepository,
                                             Provider<Tracker> tracker,
                                             Provider<UserAgentBuilder> scheduler,
                                             Provider<DeviceIdentifier> errorHandler,
                                             Provider<Clock> logger) {
    // Only stores the providers; no provider's get() is called here.
    return new TrainerTrackerFactory(sessionRepository, lessonRepository, tracker, scheduler, errorHandler, logger);
  }
}
