/*
 * Supplies the GooglePlayApi Retrofit service for injection. get() and provideFrom() obtain
 * Retrofit from the provider and pass it to provideGooglePlayApi, which delegates to
 * DataModule.provideGooglePlayApi and rejects null.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.googleplay.GooglePlayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class HistoryApiFactory implements Factory<GooglePlayApi> {
  private final Provider<Retrofit> retrofitProvider;

  public HistoryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GooglePlayApi get() {
    return provideGooglePlayApi(retrofitProvider.get());
  }

  public static GooglePlayApi provideFrom(Provider<Retrofit> retrofitProvider) {
    return provideGooglePlayApi(retrofitProvider.get());
  }

  public static HistoryApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new HistoryApiFactory(retrofitProvider);
  }

  public static GooglePlayApi provideGooglePlayApi(Retrofit retrofit) {
    // The service takes its base URL and converters from the supplied Retrofit instance. A null
    // return throws NullPointerException.
    return Preconditions.checkNotNull(DataModule.provideGooglePlayApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
