/*
 * Dagger-style factory that builds a MediaRepository by passing a Config, an OkHttpClient and a
 * Context to AppModule.provideApiService. Nothing is cached: every get pulls a fresh value from
 * each provider and builds a new repository. A null result becomes a NullPointerException with the
 * fixed message.
 */
package com.cydelix.mobile.android.core.common.di;

import android.content.Context;

import com.cydelix.mobile.android.commons.media.config.Config;
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<MediaRepository> {
  private final Provider<Config> storeProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> apiContextProvider;

  public ApiServiceFactory(
      Provider<Config> storeProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> apiContextProvider) {
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.apiContextProvider = apiContextProvider;
  }

  @Override
  public MediaRepository get() {
    // Delegates to the static helper, which reads the providers in the order store, client,
    // context on each call.
    return provideApiServiceFor(storeProvider, clientProvider, apiContextProvider);
  }

  public static ApiServiceFactory create(
      Provider<Config> storeProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> apiContextProvider) {
    return new ApiServiceFactory(storeProvider, clientProvider, apiContextProvider);
  }

  public static MediaRepository provideApiServiceFor(
      Provider<Config> storeProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> apiContextProvider) {
    return Preconditions.checkNotNull(AppModule.provideApiService(storeProvider.get(), clientProvider.get(), apiContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes ready values instead of providers, for callers that already hold them, and applies the
   * same null check.
   */
  public static MediaRepository proxyProvideApiService(
      Config store, OkHttpClient client, Context apiContext) {
    return Preconditions.checkNotNull(AppModule.provideApiService(store, client, apiContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
