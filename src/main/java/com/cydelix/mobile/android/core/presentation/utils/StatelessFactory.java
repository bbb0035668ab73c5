package com.cydelix.mobile.android.core.presentation.utils;

import dagger.internal.Factory;

/**
 * Stateless factory: one shared instance, but each get() returns a fresh CrashReporter.
 */
public final class StatelessFactory
    implements Factory<CrashReporter> {
  private static final StatelessFactory INSTANCE = new StatelessFactory();

  @Override
  public CrashReporter get() {
    return provide();
  }

  public CrashReporter provide() {
    return newInstance();
  }

  public static CrashReporter newInstance() {
    return new CrashReporter();
  }

  /**
   * Always returns the same singleton, since the factory holds no providers.
   */
  public static StatelessFactory create() {
    return INSTANCE;
  }
}
