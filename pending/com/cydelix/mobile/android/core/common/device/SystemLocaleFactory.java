package com.cydelix.mobile.android.core.common.device;

import dagger.internal.Factory;

/**
 * Dagger factory with one shared instance, since it holds no state; every get() still builds a new
 * SystemLocale.
 */
public final class SystemLocaleFactory implements Factory<SystemLocale> {
  private static final SystemLocaleFactory INSTANCE = new SystemLocaleFactory();

  @Override
  public SystemLocale get() {
    return provide();
  }

  public static SystemLocale provide() {
    return new SystemLocale();
  }

  public static SystemLocaleFactory create() {
    return INSTANCE;
  }
}
