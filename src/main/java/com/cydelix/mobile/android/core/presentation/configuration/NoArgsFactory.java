package com.cydelix.mobile.android.core.presentation.configuration;

import com.cydelix.mobile.android.core.presentation.base.routing.RateComRouting;

import dagger.internal.Factory;

/**
 * Dagger factory for RateComRouting; it has no dependencies, so one shared stateless factory instance
 * serves every caller.
 */
public final class NoArgsFactory implements Factory<RateComRouting> {
  private static final NoArgsFactory INSTANCE = new NoArgsFactory();

  @Override
  public RateComRouting get() {
    return newInstance();
  }

  public static NoArgsFactory create() {
    return INSTANCE;
  }

  public static RateComRouting newInstance() {
    // the routing is a Kotlin object: every call gives its one instance
    return RateComRouting.INSTANCE;
  }
}
