/*
 * Supplies a Boolean taken from NetworkUtils.isNetworkConnected for the injected Context. The
 * value is read at the moment of each call and is not stored.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkStateFactory implements Factory {
  private final Provider<Context> contextProvider;

  public NetworkStateFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Boolean provide() {
    return provideInstance(contextProvider);
  }

  public static Boolean provideInstance(Provider<Context> contextProvider) {
    // The primitive boolean from provideNetworkState is boxed here.
    return provideNetworkState(contextProvider.get());
  }

  public static boolean provideNetworkState(Context context) {
    // No null check is applied, because a primitive boolean cannot be null.
    return NetworkUtils.isNetworkConnected(context);
  }

  public static NetworkStateFactory create(Provider<Context> contextProvider) {
    return new NetworkStateFactory(contextProvider);
  }
}
