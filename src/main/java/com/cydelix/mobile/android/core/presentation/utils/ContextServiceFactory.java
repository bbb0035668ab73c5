/*
 * Dagger factory that builds a new ResourceProviderImpl on every get() or provide(), constructing
 * it with the Context that the stored provider returns at that time.
 */
package com.cydelix.mobile.android.core.presentation.utils;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextServiceFactory
    implements Factory<ResourceProviderImpl> {
  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public ResourceProviderImpl get() {
    return provide();
  }

  public ContextServiceFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public ResourceProviderImpl provide() {
    return newInstance(contextProvider);
  }

  public static ResourceProviderImpl newInstance(javax.inject.Provider<Context> contextProvider) {
    // The provider is queried on every call, so no Context is held by the factory itself.
    return new ResourceProviderImpl(contextProvider.get());
  }

  public static ContextServiceFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }
}
