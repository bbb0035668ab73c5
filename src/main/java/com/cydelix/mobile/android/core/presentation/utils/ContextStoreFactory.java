/*
 * Dagger factory that builds a new PreferenceStore on every get() or provide(), from the Context
 * that the stored provider yields at call time.
 */
package com.cydelix.mobile.android.core.presentation.utils;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextStoreFactory
    implements Factory<PreferenceStore> {
  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public PreferenceStore get() {
    return provide();
  }

  public ContextStoreFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public PreferenceStore provide() {
    return newInstance(contextProvider);
  }

  public static PreferenceStore newInstance(javax.inject.Provider<Context> contextProvider) {
    // Each call resolves the Context again and returns a distinct PreferenceStore.
    return new PreferenceStore(contextProvider.get());
  }

  public static ContextStoreFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextStoreFactory(contextProvider);
  }
}
