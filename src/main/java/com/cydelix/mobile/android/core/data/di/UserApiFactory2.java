/*
 * Supplies the GraphApiClient Retrofit service for injection. get() and provideFrom() take
 * Retrofit from the provider and hand it to provideGraphApiClient, which delegates to
 * DataModule.provideGraphApiClient.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.cache2.GraphApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class UserApiFactory2 implements Factory<GraphApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public UserApiFactory2(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GraphApiClient get() {
    // Retrofit is resolved on every call, so each get() yields a fresh proxy built from the
    // provider's current instance.
    return provideGraphApiClient(retrofitProvider.get());
  }

  public static GraphApiClient provideFrom(Provider<Retrofit> retrofitProvider) {
    return provideGraphApiClient(retrofitProvider.get());
  }

  public static UserApiFactory2 create(Provider<Retrofit> retrofitProvider) {
    return new UserApiFactory2(retrofitProvider);
  }

  public static GraphApiClient provideGraphApiClient(Retrofit retrofit) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideGraphApiClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
