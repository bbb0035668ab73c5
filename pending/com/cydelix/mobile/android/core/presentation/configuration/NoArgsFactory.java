package com.cydelix.mobile.android.core.presentation.configuration;

import dagger.internal.Factory;

/**
 * Dagger factory for ComRouting; it has no dependencies, so one shared stateless factory instance
 * serves every caller.
 */
public final class NoArgsFactory implements Factory<ComRouting> {
  private static final NoArgsFactory INSTANCE = new NoArgsFactory();

  @Override
  public ComRouting get() {
    // Each call builds a new ComRouting; nothing here caches the result.
    return newInstance();
  }

  public static NoArgsFactory create() {
    return INSTANCE;
  }

  public static ComRouting newInstance() {
    return new ComRouting();
  }
}
