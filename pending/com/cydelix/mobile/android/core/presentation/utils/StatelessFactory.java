package com.cydelix.mobile.android.core.presentation.utils;

import dagger.internal.Factory;

/**
 * Stateless factory: one shared instance, but each get() returns a fresh ErrorHandler.
 */
public final class StatelessFactory
    implements Factory<ErrorHandler> {
  private static final StatelessFactory INSTANCE = new StatelessFactory();

  @Override
  public ErrorHandler get() {
    return provide();
  }

  public ErrorHandler provide() {
    return newInstance();
  }

  public static ErrorHandler newInstance() {
    return new ErrorHandler();
  }

  /**
   * Always returns the same singleton, since the factory holds no providers.
   */
  public static StatelessFactory create() {
    return INSTANCE;
  }
}
