/*
 * Stateless Dagger factory: create() always returns the one shared factory instance, while get()
 * and newInstance() build a new AdjustWrapperImpl on every call.
 */
package com.cydelix.mobile.android.core.common.tracking.adjust;

import dagger.internal.Factory;

public final class AdjustWrapperImplFactory implements Factory<AdjustWrapperImpl> {
  /**
   * One instance can be shared because the factory holds no providers or other state.
   */
  private static final AdjustWrapperImplFactory INSTANCE =
      new AdjustWrapperImplFactory();

  public AdjustWrapperImplFactory() {
  }

  @Override
  public AdjustWrapperImpl get() {
    return newInstance();
  }

  public static AdjustWrapperImplFactory create() {
    return INSTANCE;
  }

  public static AdjustWrapperImpl newInstance() {
    return new AdjustWrapperImpl();
  }
}
