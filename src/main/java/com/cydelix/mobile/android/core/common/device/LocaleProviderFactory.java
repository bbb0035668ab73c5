/*
 * Dagger factory for SystemLocaleProvider: create() returns one shared factory, and get() or
 * provide() builds a new provider on each call.
 */
package com.cydelix.mobile.android.core.common.device;

import dagger.internal.Factory;

public final class LocaleProviderFactory implements Factory<SystemLocaleProvider> {
  private static final LocaleProviderFactory INSTANCE = new LocaleProviderFactory();

  @Override
  public SystemLocaleProvider get() {
    return provide();
  }

  public static SystemLocaleProvider provide() {
    // Compiles because this class shares the provider's package, whose constructor is
    // package-private.
    return new SystemLocaleProvider();
  }

  public static LocaleProviderFactory create() {
    return INSTANCE;
  }
}
