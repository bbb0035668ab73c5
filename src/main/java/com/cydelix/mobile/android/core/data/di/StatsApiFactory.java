/*
 * Dagger factory that yields a SessionApi by passing the provided Retrofit to
 * DataModule.provideSessionApi. Each get() reads the provider and creates the service again unless
 * scoping elsewhere reuses it.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.session.net.SessionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StatsApiFactory implements Factory<SessionApi> {
  private final Provider<Retrofit> retrofitProvider;

  public StatsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionApi get() {
    return provideInstance(retrofitProvider);
  }

  public static SessionApi provideInstance(Provider<Retrofit> retrofitProvider) {
    // The Retrofit instance comes from the provider at call time.
    return provideStatsApi(retrofitProvider.get());
  }

  public static StatsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new StatsApiFactory(retrofitProvider);
  }

  public static SessionApi provideStatsApi(Retrofit retrofit) {
    // A null service is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(DataModule.provideSessionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
