/*
 * Dagger factory that yields a WordApi by passing the provided Retrofit to
 * DataModule.provideWordApi. Each get() reads the provider and creates the service again unless
 * scoping elsewhere reuses it.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.word.net.WordApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WordApiFactory implements Factory<WordApi> {
  private final Provider<Retrofit> retrofitProvider;

  public WordApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WordApi get() {
    return provideInstance(retrofitProvider);
  }

  public static WordApi provideInstance(Provider<Retrofit> retrofitProvider) {
    // The Retrofit instance comes from the provider at call time.
    return provideWordApi(retrofitProvider.get());
  }

  public static WordApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new WordApiFactory(retrofitProvider);
  }

  public static WordApi provideWordApi(Retrofit retrofit) {
    // A null service is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(DataModule.provideWordApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
