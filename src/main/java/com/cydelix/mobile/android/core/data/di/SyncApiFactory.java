/*
 * Dagger factory that yields a SkusApiClient by passing the provided Retrofit to
 * DataModule.provideRetrofitService. Each get() reads the provider and builds the client again,
 * with no state kept in the factory.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.skus.SkusApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SyncApiFactory implements Factory<SkusApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public SyncApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SkusApiClient get() {
    return provideInstance(retrofitProvider);
  }

  public static SkusApiClient provideInstance(Provider<Retrofit> retrofitProvider) {
    // The provider is read per call rather than captured once.
    return provideSyncApi(retrofitProvider.get());
  }

  public static SyncApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SyncApiFactory(retrofitProvider);
  }

  public static SkusApiClient provideSyncApi(Retrofit retrofit) {
    // checkNotNull turns a null client into a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
