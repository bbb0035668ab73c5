/*
 * Supplies the ClientConfigApi Retrofit service for injection. get() and provideFrom() take the
 * Retrofit instance from the provider and pass it to provideClientConfigApi, which calls
 * DataModule.provideClientConfigApi and rejects a null result.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.clientconfig.ClientConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ExerciseApiFactory implements Factory<ClientConfigApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ExerciseApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClientConfigApi get() {
    // The provider is queried on every call, so each get() creates a new service proxy from
    // whatever Retrofit instance the provider returns.
    return provideClientConfigApi(retrofitProvider.get());
  }

  public static ClientConfigApi provideFrom(Provider<Retrofit> retrofitProvider) {
    return provideClientConfigApi(retrofitProvider.get());
  }

  public static ExerciseApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ExerciseApiFactory(retrofitProvider);
  }

  public static ClientConfigApi provideClientConfigApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(DataModule.provideClientConfigApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
