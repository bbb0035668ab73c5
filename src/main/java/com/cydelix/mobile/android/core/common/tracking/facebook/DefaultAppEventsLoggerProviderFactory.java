/*
 * Builds DefaultAppEventsLoggerProvider instances for dependency injection, reading the context
 * from the given provider at each build rather than when the factory is created.
 */
package com.cydelix.mobile.android.core.common.tracking.facebook;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppEventsLoggerProviderFactory
    implements Factory<DefaultAppEventsLoggerProvider> {
  private final Provider<Context> contextProvider;

  public DefaultAppEventsLoggerProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultAppEventsLoggerProvider get() {
    // Each call makes a new provider object, so the SDK debug settings in its constructor run
    // again.
    return provideInstance(contextProvider);
  }

  public static DefaultAppEventsLoggerProvider provideInstance(Provider<Context> contextProvider) {
    return new DefaultAppEventsLoggerProvider(contextProvider.get());
  }

  public static DefaultAppEventsLoggerProviderFactory create(Provider<Context> contextProvider) {
    return new DefaultAppEventsLoggerProviderFactory(contextProvider);
  }
}
