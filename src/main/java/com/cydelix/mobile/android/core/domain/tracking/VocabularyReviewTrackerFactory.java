/*
 * Dagger-style factory for VocabularyReviewTracker built around six javax.inject Providers. The
 * constructor and the static create method only store the providers. A get or provide call reaches
 * newInstance, which resolves every provider at that moment and passes the values to the
 * package-private constructor. Each request therefore produces a new tracker.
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

public final class VocabularyReviewTrackerFactory
    implements Factory<VocabularyReviewTracker> {
  /**
   * Each field supplies the constructor argument of the matching type and is resolved only when a
   * tracker is built.
   */
  private final Provider<LanguageCombinationUseCase> domainProvider;

  private final Provider<AuthService> repositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserAgentBuilder> settingsProvider;

  private final Provider<DeviceIdentifier> preferencesProvider;

  private final Provider<Clock> loggerProvider;

  /**
   * Only assigns the providers; no provider is invoked during construction.
   */
  public VocabularyReviewTrackerFactory(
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
   * Dagger entry point; it delegates to provide, so each call returns a separate tracker.
   */
  @Override
  public VocabularyReviewTracker get() {
    return provide();
  }

  public VocabularyReviewTracker provide() {
    // Passes the stored providers along in constructor order.
    return newInstance(domainProvider,
            repositoryProvider,
            trackerProvider,
            settingsProvider,
            preferencesProvider,
            loggerProvider);
  }

  public static VocabularyReviewTracker newInstance(
          Provider<LanguageCombinationUseCase> domainProvider,
          Provider<AuthService> repositoryProvider,
          Provider<Tracker> trackerProvider,
          Provider<UserAgentBuilder> settingsProvider,
          Provider<DeviceIdentifier> preferencesProvider,
          Provider<Clock> loggerProvider) {
    // Resolves each provider once, in argument order, with trackerProvider feeding the third
    // constructor argument. An exception from any get aborts construction and reaches the caller.
    return new VocabularyReviewTracker(domainProvider.get(),
            repositoryProvider.get(),
            trackerProvider.get(),
            settingsProvider.get(),
            preferencesProvider.get(),
            loggerProvider.get());
  }

  /**
   * Static counterpart to the constructor; it stores the providers without resolving any of them.
   */
  public static VocabularyReviewTrackerFactory create(
          Provider<LanguageCombinationUseCase> domainProvider,
          Provider<AuthService> repositoryProvider,
          Provider<Tracker> trackerProvider,
          Provider<UserAgentBuilder> settingsProvider,
          Provider<DeviceIdentifier> preferencesProvider,
          Provider<Clock> loggerProvider) {
    return new VocabularyReviewTrackerFactory(domainProvider,
            repositoryProvider,
            trackerProvider,
            settingsProvider,
            preferencesProvider,
            loggerProvider);
  }
}
