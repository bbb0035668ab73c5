/*
 * Dagger factory for DeviceInfoImpl. Each get or provide call reads the Context provider and
 * builds a new instance around it.
 */
package com.cydelix.mobile.android.core.common.util;

import android.content.Context;

public final class DeviceInfoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provide();
  }

  public DeviceInfoFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public DeviceInfoImpl provide() {
    return provideInstance(contextProvider);
  }

  /**
   * Static path that needs no factory instance and reads the Context once.
   */
  public static DeviceInfoImpl provideInstance(javax.inject.Provider<Context> contextProvider) {
    return new DeviceInfoImpl(contextProvider.get());
  }

  public static DeviceInfoFactory create(javax.inject.Provider<Context> contextProvider) {
    return new DeviceInfoFactory(contextProvider);
  }
}
