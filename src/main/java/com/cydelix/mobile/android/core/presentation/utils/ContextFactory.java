/*
 * Dagger factory that builds a new ClipboardImpl on every get() or provide(), handing it the
 * Context that the stored provider returns at that moment.
 */
package com.cydelix.mobile.android.core.presentation.utils;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory
    implements Factory<ClipboardImpl> {
  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public ClipboardImpl get() {
    return provide();
  }

  public ContextFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public ClipboardImpl provide() {
    return newInstance(contextProvider);
  }

  public static ClipboardImpl newInstance(javax.inject.Provider<Context> contextProvider) {
    // The Context is fetched here on each call, not once when the factory is created.
    return new ClipboardImpl(contextProvider.get());
  }

  public static ContextFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }
}
