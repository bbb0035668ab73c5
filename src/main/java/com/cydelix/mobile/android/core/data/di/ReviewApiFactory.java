/*
 * Supplies the AlphabetApi Retrofit service. get() and provideFrom() take Retrofit from the
 * provider and pass it to provideAlphabetApi, which calls DataModule.provideAlphabetApi and
 * rejects a null result.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.alphabet.remote.AlphabetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ReviewApiFactory implements Factory<AlphabetApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ReviewApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlphabetApi get() {
    return provideAlphabetApi(retrofitProvider.get());
  }

  public static AlphabetApi provideFrom(Provider<Retrofit> retrofitProvider) {
    return provideAlphabetApi(retrofitProvider.get());
  }

  public static ReviewApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ReviewApiFactory(retrofitProvider);
  }

  public static AlphabetApi provideAlphabetApi(Retrofit retrofit) {
    // The returned proxy sends requests through the supplied Retrofit instance, so its base URL
    // and converters follow that instance. A null result throws NullPointerException.
    return Preconditions.checkNotNull(DataModule.provideAlphabetApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
