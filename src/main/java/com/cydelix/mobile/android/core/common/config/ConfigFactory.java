/*
 * Dagger-style factory shared as one static instance. Each get or newSettings call builds a fresh
 * ClockImpl, with nothing cached.
 */
package com.cydelix.mobile.android.core.common.config;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<ClockImpl> {
  private static final ConfigFactory INSTANCE = new ConfigFactory();

  @Override
  public ClockImpl get() {
    return newSettings();
  }

  public static ConfigFactory create() {
    return INSTANCE;
  }

  public static ClockImpl newSettings() {
    return new ClockImpl();
  }
}
