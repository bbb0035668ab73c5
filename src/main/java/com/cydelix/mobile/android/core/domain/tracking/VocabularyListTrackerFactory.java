/*
 * Dagger-style factory for VocabularyListTracker that holds six Providers, one per constructor
 * dependency. Building the factory, through the constructor or create, only stores those
 * providers. Calling get or provide routes through newInstance, which asks each provider for a
 * value at that moment and constructs a new tracker. Two calls therefore give two tracker objects,
 * even if the providers return shared dependencies.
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

public final class VocabularyListTrackerFactory
    implements Factory<VocabularyListTracker> {
  /**
   * Each field is the provider for the constructor argument of its type and is read only inside
   * provide.
   */
  private final Provider<LanguageCombinationUseCase> domainProvider;

  private final Provider<AuthService> repositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserAgentBuilder> settingsProvider;

  private final Provider<DeviceIdentifier> preferencesProvider;

  private final Provider<Clock> loggerProvider;

  /**
   * Stores the providers and nothing else; no dependency is created until a tracker is requested.
   */
  public VocabularyListTrackerFactory(Provider<LanguageCombinationUseCase> domainProvider,
                                      Provider<AuthService> repositoryProvider,
                                      Provider<Tracker> trackerProvider,
                                      Provider<UserAgentBuilder> settingsProvider,
                                      Provider<DeviceIdentifier> preferencesProvider,
                                      Provider<Clock> loggerProvider) {
    this.domainProvider = domainProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Dagger entry point; it simply delegates to provide.
   */
  @Override
  public VocabularyListTracker get() {
    return provide();
  }

  public VocabularyListTracker provide() {
    // Hands the stored providers to newInstance in constructor order.
    return newInstance(domainProvider,
        repositoryProvider,
        trackerProvider,
        settingsProvider,
        preferencesProvider,
        loggerProvider);
  }

  public static VocabularyListTracker newInstance(
          Provider<LanguageCombinationUseCase> domainProvider,
          Provider<AuthService> repositoryProvider,
          Provider<Tracker> trackerProvider,
          Provider<UserAgentBuilder> settingsProvider,
          Provider<DeviceIdentifier> preferencesProvider,
          Provider<Clock> loggerProvider) {
    // Calls get on each provider once, in argument order, then invokes the package-private
    // constructor, with trackerProvider filling the third slot. If a provider throws, the
    // exception propagates and no tracker is built.
    return new VocabularyListTracker(domainProvider.get(),
            repositoryProvider.get(),
            trackerProvider.get(),
            settingsProvider.get(),
            preferencesProvider.get(),
            loggerProvider.get());
  }

  /**
   * Static alternative to the constructor; it returns a factory holding exactly the providers
   * given.
   */
  public static VocabularyListTrackerFactory create(
          Provider<LanguageCombinationUseCase> domainProvider,
          Provider<AuthService> repositoryProvider,
          Provider<Tracker> trackerProvider,
          Provider<UserAgentBuilder> settingsProvider,
          Provider<DeviceIdentifier> preferencesProvider,
          Provider<Clock> loggerProvider) {
    return new VocabularyListTrackerFactory(domainProvider,
            repositoryProvider,
            trackerProvider,
            settingsProvider,
            preferencesProvider,
            loggerProvider);
  }
}
