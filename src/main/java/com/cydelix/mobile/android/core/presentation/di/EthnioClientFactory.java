/*
 * Creates an EthnioClient from the injected Context through ServiceProviders.provideEthnio. The
 * chain of get, provide, provideInstance and provideEthnioClient only unwraps the provider and
 * adds a non-null check.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;

import com.cydelix.mobile.ethnioandroid.EthnioClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EthnioClientFactory implements Factory {
  private final Provider<Context> contextProvider;

  public EthnioClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public EthnioClient provide() {
    return provideInstance(contextProvider);
  }

  public static EthnioClient provideInstance(Provider<Context> contextProvider) {
    // Each call asks the Context provider again and calls provideEthnio again, so this factory
    // caches no client.
    return provideEthnioClient(contextProvider.get());
  }

  public static EthnioClient provideEthnioClient(Context context) {
    // A null client becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceProviders.provideEthnio(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EthnioClientFactory create(Provider<Context> contextProvider) {
    return new EthnioClientFactory(contextProvider);
  }
}
