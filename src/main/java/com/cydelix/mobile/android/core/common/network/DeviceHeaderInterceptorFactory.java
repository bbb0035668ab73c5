/*
 * Dagger factory for DeviceHeaderInterceptor. Each get or provide call reads the DeviceIdentifier
 * provider at that moment and wraps the result in a new interceptor, so nothing is cached here.
 */
package com.cydelix.mobile.android.core.common.network;

import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;

public final class DeviceHeaderInterceptorFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<DeviceIdentifier> deviceIdProvider;

  @Override
  public Object get() {
    return provide();
  }

  public DeviceHeaderInterceptorFactory(javax.inject.Provider<DeviceIdentifier> deviceIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
  }

  public DeviceHeaderInterceptor provide() {
    return provideInstance(deviceIdProvider);
  }

  /**
   * Static path that needs no factory instance and calls deviceIdProvider.get() exactly once.
   */
  public static DeviceHeaderInterceptor provideInstance(
      javax.inject.Provider<DeviceIdentifier> deviceIdProvider) {
    return new DeviceHeaderInterceptor(deviceIdProvider.get());
  }

  public static DeviceHeaderInterceptorFactory create(
      javax.inject.Provider<DeviceIdentifier> deviceIdProvider) {
    return new DeviceHeaderInterceptorFactory(deviceIdProvider);
  }
}
