/*
 * Supplies the cache limit from ServiceProviders.provideCacheLimit as an Integer, using one shared
 * instance that holds no state.
 */
package com.cydelix.mobile.android.core.presentation.di;

import dagger.internal.Factory;

public final class IntegerFactory implements Factory {
  private static final IntegerFactory INSTANCE = new IntegerFactory();

  @Override
  public Object get() {
    return provide();
  }

  public Integer provide() {
    return provideInstance();
  }

  public static Integer provideInstance() {
    return proxyProvideInteger();
  }

  public static int proxyProvideInteger() {
    // The value is a primitive int that is boxed on return from provideInstance, so it can never
    // be null and needs no null check.
    return ServiceProviders.provideCacheLimit();
  }

  public static IntegerFactory create() {
    return INSTANCE;
  }
}
