package com.cydelix.mobile.android.core.common.util;

import android.content.Context;

/**
 * Builds a new DeviceIdentifierImpl for each call, so the ID cache belongs to one instance only.
 */
public final class DeviceIdentifierFactory implements dagger.a.c_2 {
  private final javax.a.a_2<Context> contextProvider;

  @Override
  public Object get() {
    return provide();
  }

  public DeviceIdentifierFactory(javax.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public DeviceIdentifierImpl provide() {
    return provideInstance(contextProvider);
  }

  public static DeviceIdentifierImpl provideInstance(javax.a.a_2<Context> contextProvider) {
    return new DeviceIdentifierImpl(contextProvider.get());
  }

  public static DeviceIdentifierFactory create(javax.a.a_2<Context> contextProvider) {
    return new DeviceIdentifierFactory(contextProvider);
  }
}
