/*
 * Dagger factory for RegistrationTrackerImpl. get() hands the six stored providers to
 * provideInstance, which resolves each and calls the tracker constructor in a fixed order, so
 * every get() yields a new tracker. create() only wraps the providers.
 */
package com.cydelix.mobile.android.core.presentation.registration.tracking;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegistrationTrackerImpl_Factory implements Factory<RegistrationTrackerImpl> {
  private final Provider<LanguageCombinationUseCase> useCaseProvider;

  private final Provider<AuthService> appConfigProvider;

  /**
   * The Tracker is the only dependency the tracker keeps itself; the other five are passed on to
   * its base class.
   */
  private final Provider<Tracker> trackingServiceProvider;

  /**
   * Supplies a UserAgentBuilder, which fills the constructor's clock parameter.
   */
  private final Provider<UserAgentBuilder> clockProvider;

  private final Provider<DeviceIdentifier> deviceInfoProvider;

  /**
   * Supplies a Clock, which fills the constructor's scheduler parameter.
   */
  private final Provider<Clock> schedulerProvider;

  public RegistrationTrackerImpl_Factory(
      Provider<LanguageCombinationUseCase> useCaseProvider,
      Provider<AuthService> appConfigProvider,
      Provider<Tracker> trackingServiceProvider,
      Provider<UserAgentBuilder> clockProvider,
      Provider<DeviceIdentifier> deviceInfoProvider,
      Provider<Clock> schedulerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.appConfigProvider = appConfigProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.clockProvider = clockProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegistrationTrackerImpl get() {
    return provideInstance(
        useCaseProvider,
        appConfigProvider,
        trackingServiceProvider,
        clockProvider,
        deviceInfoProvider,
        schedulerProvider);
  }

  /**
   * Static, so a caller holding providers can build a tracker without a factory object; nothing is
   * cached between calls.
   */
  public static RegistrationTrackerImpl provideInstance(
      Provider<LanguageCombinationUseCase> useCaseProvider,
      Provider<AuthService> appConfigProvider,
      Provider<Tracker> trackingServiceProvider,
      Provider<UserAgentBuilder> clockProvider,
      Provider<DeviceIdentifier> deviceInfoProvider,
      Provider<Clock> schedulerProvider) {
    // The order is use case, auth service, tracker, user agent builder, device identifier, clock.
    // The six types are distinct, so a swapped provider fails to compile rather than miswiring.
    return new RegistrationTrackerImpl(
        useCaseProvider.get(),
        appConfigProvider.get(),
        trackingServiceProvider.get(),
        clockProvider.get(),
        deviceInfoProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point for building the factory; no provider is resolved until get() is called.
   */
  public static RegistrationTrackerImpl_Factory create(
      Provider<LanguageCombinationUseCase> useCaseProvider,
      Provider<AuthService> appConfigProvider,
      Provider<Tracker> trackingServiceProvider,
      Provider<UserAgentBuilder> clockProvider,
      Provider<DeviceIdentifier> deviceInfoProvider,
      Provider<Clock> schedulerProvider) {
    return new RegistrationTrackerImpl_Factory(
        useCaseProvider,
        appConfigProvider,
        trackingServiceProvider,
        clockProvider,
        deviceInfoProvider,
        schedulerProvider);
  }
}
