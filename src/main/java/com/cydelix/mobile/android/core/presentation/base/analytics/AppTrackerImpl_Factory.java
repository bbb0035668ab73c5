/*
 * Dagger factory that builds AppTrackerImpl from six dependency providers. create and the
 * constructor only store the providers. Dependencies are resolved in get, which delegates to
 * newInstance. newInstance calls each provider's get once, in constructor argument order, and
 * passes the results to the package-private AppTrackerImpl constructor. Nothing is cached here, so
 * each get call builds a new AppTrackerImpl. Whether its dependencies are shared depends on how
 * the providers themselves are scoped.
 */
package com.cydelix.mobile.android.core.presentation.base.analytics;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The six fields hold providers, not instances, so no dependency is created until get is called.
 */
public final class AppTrackerImpl_Factory implements Factory<AppTrackerImpl> {
  private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserAgentBuilder> userAgentBuilderProvider;

  private final Provider<DeviceIdentifier> deviceIdentifierProvider;

  private final Provider<Clock> clockProvider;

  public AppTrackerImpl_Factory(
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

  /**
   * Each call produces a fresh AppTrackerImpl and re-queries every provider.
   */
  @Override
  public AppTrackerImpl get() {
    return newInstance(
        languageCombinationUseCaseProvider,
        authServiceProvider,
        trackerProvider,
        userAgentBuilderProvider,
        deviceIdentifierProvider,
        clockProvider);
  }

  /**
   * Static entry point that simply wraps the given providers. It does no validation, so a null
   * provider surfaces only when get runs.
   */
  public static AppTrackerImpl_Factory create(
      Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider,
      Provider<Clock> clockProvider) {
    return new AppTrackerImpl_Factory(
        languageCombinationUseCaseProvider,
        authServiceProvider,
        trackerProvider,
        userAgentBuilderProvider,
        deviceIdentifierProvider,
        clockProvider);
  }

  /**
   * Takes providers rather than resolved objects, so this method is where every dependency is
   * actually fetched.
   */
  public static AppTrackerImpl newInstance(
      Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> userAgentBuilderProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider,
      Provider<Clock> clockProvider) {
    // The order of the get calls matches the AppTrackerImpl constructor parameters. Reordering
    // either side would pass the wrong dependency or fail to compile. An exception from any
    // provider propagates, and no object is built.
    return new AppTrackerImpl(
        languageCombinationUseCaseProvider.get(),
        authServiceProvider.get(),
        trackerProvider.get(),
        userAgentBuilderProvider.get(),
        deviceIdentifierProvider.get(),
        clockProvider.get());
  }
}
