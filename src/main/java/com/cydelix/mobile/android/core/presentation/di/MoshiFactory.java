/*
 * Supplies the Moshi instance from ServiceProviders.provideMoshi through a single shared factory
 * that holds no state.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory {
  private static final MoshiFactory INSTANCE = new MoshiFactory();

  @Override
  public Object get() {
    return provide();
  }

  public Moshi provide() {
    return provideInstance();
  }

  public static Moshi provideInstance() {
    return proxyProvideMoshi();
  }

  public static Moshi proxyProvideMoshi() {
    // Rejects a null Moshi with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(ServiceProviders.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MoshiFactory create() {
    return INSTANCE;
  }
}
