/*
 * Dagger factory that creates the ProgressApi service through DataModule.provideProgressApi from
 * the Retrofit its provider returns. Each get() builds again with no caching here, so any sharing
 * has to come from scoping elsewhere.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.progress.net.ProgressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProgressApiFactory implements Factory<ProgressApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProgressApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProgressApi get() {
    return provideInstance(retrofitProvider);
  }

  public static ProgressApi provideInstance(Provider<Retrofit> retrofitProvider) {
    // The Retrofit instance is resolved at call time from the provider.
    return provideProgressApi(retrofitProvider.get());
  }

  public static ProgressApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProgressApiFactory(retrofitProvider);
  }

  public static ProgressApi provideProgressApi(Retrofit retrofit) {
    // A null service fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(DataModule.provideProgressApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
