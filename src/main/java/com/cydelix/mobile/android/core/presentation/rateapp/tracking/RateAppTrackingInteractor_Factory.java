/*
 * Dagger factory for RateAppTrackingInteractor that holds one provider for each constructor
 * argument. get and newInstance read every provider afresh, so each call builds a new interactor
 * from the dependencies current at that time.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.tracking;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RateAppTrackingInteractor_Factory implements Factory<RateAppTrackingInteractor> {
  private final Provider<LanguageCombinationUseCase> ceProvider;

  private final Provider<AuthService> userRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UserAgentBuilder> settingsProvider;

  private final Provider<DeviceIdentifier> schedulersProvider;

  private final Provider<Clock> analyticsProvider;

  /**
   * Each field feeds the constructor parameter of the same type. The order in newInstance must
   * match the interactor constructor: use case, auth service, tracker, user agent builder, device
   * identifier, clock.
   */
  public RateAppTrackingInteractor_Factory(Provider<LanguageCombinationUseCase> ceProvider,
      Provider<AuthService> userRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> settingsProvider,
      Provider<DeviceIdentifier> schedulersProvider, Provider<Clock> analyticsProvider) {
    this.ceProvider = ceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.settingsProvider = settingsProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RateAppTrackingInteractor get() {
    return newInstance(ceProvider, userRepositoryProvider, trackerProvider, settingsProvider, schedulersProvider, analyticsProvider);
  }

  /**
   * Only wraps the providers, and nothing is resolved until get is called.
   */
  public static RateAppTrackingInteractor_Factory create(Provider<LanguageCombinationUseCase> ceProvider,
      Provider<AuthService> userRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> settingsProvider,
      Provider<DeviceIdentifier> schedulersProvider, Provider<Clock> analyticsProvider) {
    return new RateAppTrackingInteractor_Factory(ceProvider, userRepositoryProvider, trackerProvider, settingsProvider, schedulersProvider, analyticsProvider);
  }

  /**
   * Reaches the package-private constructor because this factory shares the interactor's package.
   * The tracker is passed third and kept by the interactor, while the other five values go on to
   * the base class in the same relative order.
   */
  public static RateAppTrackingInteractor newInstance(Provider<LanguageCombinationUseCase> ceProvider,
      Provider<AuthService> userRepositoryProvider, Provider<Tracker> trackerProvider,
      Provider<UserAgentBuilder> settingsProvider,
      Provider<DeviceIdentifier> schedulersProvider, Provider<Clock> analyticsProvider) {
    return new RateAppTrackingInteractor(ceProvider.get(), userRepositoryProvider.get(), trackerProvider.get(), settingsProvider.get(), schedulersProvider.get(), analyticsProvider.get());
  }
}
