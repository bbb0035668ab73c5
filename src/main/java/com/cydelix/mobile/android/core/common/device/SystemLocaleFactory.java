package com.cydelix.mobile.android.core.common.device;

import dagger.internal.Factory;

/**
 * Dagger factory with one shared instance, since it holds no state; every get() still builds a new
 * SystemLocaleProvider.
 */
public final class SystemLocaleFactory implements Factory<SystemLocaleProvider> {
  private static final SystemLocaleFactory INSTANCE = new SystemLocaleFactory();

  @Override
  public SystemLocaleProvider get() {
    return provide();
  }

  public static SystemLocaleProvider provide() {
    return new SystemLocaleProvider();
  }

  public static SystemLocaleFactory create() {
    return INSTANCE;
  }
}
