/*
 * Dagger-style factory that obtains a Retrofit instance and asks it, via
 * AppModule.provideMediaApi, for a MediaApi implementation. Each get builds a new one, and a null
 * result raises NullPointerException with the fixed message.
 */
package com.cydelix.mobile.android.core.common.di;

import com.cydelix.mobile.android.core.common.media.speech.MediaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MediaApiFactory implements Factory<MediaApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MediaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MediaApi get() {
    return provideMediaApiFor(retrofitProvider);
  }

  public static MediaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MediaApiFactory(retrofitProvider);
  }

  /**
   * Retrofit is read from the provider on every call, so any reuse of one instance depends on that
   * provider.
   */
  public static MediaApi provideMediaApiFor(Provider<Retrofit> retrofitProvider) {
    return Preconditions.checkNotNull(AppModule.provideMediaApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same check for callers that already hold a Retrofit, bypassing the provider.
   */
  public static MediaApi proxyProvideMediaApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(AppModule.provideMediaApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
