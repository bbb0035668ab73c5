/*
 * Dagger factory for DeviceIdentifierImpl. Each get or provide call reads the Context provider and
 * builds a new identifier, so any ID cached inside one instance is not shared with the next.
 */
package com.cydelix.mobile.android.core.common.util;

import android.content.Context;

public final class DeviceIdentifierFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provide();
  }

  public DeviceIdentifierFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public DeviceIdentifierImpl provide() {
    return provideInstance(contextProvider);
  }

  /**
   * Static path that needs no factory instance and reads the Context once.
   */
  public static DeviceIdentifierImpl provideInstance(javax.inject.Provider<Context> contextProvider) {
    return new DeviceIdentifierImpl(contextProvider.get());
  }

  public static DeviceIdentifierFactory create(javax.inject.Provider<Context> contextProvider) {
    return new DeviceIdentifierFactory(contextProvider);
  }
}
