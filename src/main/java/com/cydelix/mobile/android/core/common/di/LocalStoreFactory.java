/*
 * Dagger-style factory producing the Config store from an app Context through
 * AppModule.provideLocalStore. Each get reads the context provider again and builds a new Config,
 * and a null result raises NullPointerException.
 */
package com.cydelix.mobile.android.core.common.di;

import android.content.Context;

import com.cydelix.mobile.android.commons.media.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<Config> {
  private final Provider<Context> contextProvider;

  public LocalStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Config get() {
    return provideLocalStoreFor(contextProvider);
  }

  public static LocalStoreFactory create(Provider<Context> contextProvider) {
    return new LocalStoreFactory(contextProvider);
  }

  /**
   * Provider form used by get; it reads the Context at call time, not at construction.
   */
  public static Config provideLocalStoreFor(Provider<Context> contextProvider) {
    return Preconditions.checkNotNull(AppModule.provideLocalStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Direct form for callers already holding a Context, with the same null check and message.
   */
  public static Config proxyProvideLocalStore(Context context) {
    return Preconditions.checkNotNull(AppModule.provideLocalStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
