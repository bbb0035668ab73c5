/*
 * Dagger factory that creates a new OlasRecyclerViewAdapterImpl on each get(), passing it the
 * Context currently supplied by the provider; create and provideFromProvider offer the same
 * construction without an instance.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.adapters;

import android.content.Context;

import dagger.internal.Factory;

public final class OlasRecyclerViewAdapterFactory implements Factory<OlasRecyclerViewAdapterImpl> {
  private final javax.inject.Provider<Context> contextProvider;

  public OlasRecyclerViewAdapterFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OlasRecyclerViewAdapterImpl get() {
    return provideFromProvider(contextProvider);
  }

  public static OlasRecyclerViewAdapterImpl provideFromProvider(
      javax.inject.Provider<Context> contextProvider) {
    // The adapter keeps this Context and uses it later to resolve name strings while sorting.
    return new OlasRecyclerViewAdapterImpl(contextProvider.get());
  }

  public static OlasRecyclerViewAdapterFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new OlasRecyclerViewAdapterFactory(contextProvider);
  }
}
