/*
 * Dagger factory that creates the ContentApi service through DataModule.provideContentApi, using
 * whatever Retrofit the provider returns at each get(). No instance is held, so repeated calls
 * build again unless the binding is scoped elsewhere.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.lesson.net.ContentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentApiFactory implements Factory<ContentApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ContentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentApi get() {
    return provideInstance(retrofitProvider);
  }

  public static ContentApi provideInstance(Provider<Retrofit> retrofitProvider) {
    return provideContentApi(retrofitProvider.get());
  }

  public static ContentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ContentApiFactory(retrofitProvider);
  }

  public static ContentApi provideContentApi(Retrofit retrofit) {
    // A null service is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(DataModule.provideContentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
