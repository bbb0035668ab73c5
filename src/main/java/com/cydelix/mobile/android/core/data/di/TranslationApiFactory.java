/*
 * Dagger factory that creates a TrainerItemsApiClient through
 * DataModule.provideTrainerItemsApiClient, using whatever Retrofit the provider returns at each
 * get(). Nothing is cached here, so repeated requests build new clients unless the binding is
 * scoped elsewhere.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.traineritems.net.TrainerItemsApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TranslationApiFactory implements Factory<TrainerItemsApiClient> {
  private final Provider<Retrofit> retrofitProvider;

  public TranslationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrainerItemsApiClient get() {
    return provideInstance(retrofitProvider);
  }

  public static TrainerItemsApiClient provideInstance(Provider<Retrofit> retrofitProvider) {
    // The Retrofit instance is resolved from the provider only when a client is requested.
    return provideTranslationApi(retrofitProvider.get());
  }

  public static TranslationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TranslationApiFactory(retrofitProvider);
  }

  public static TrainerItemsApiClient provideTranslationApi(Retrofit retrofit) {
    // A null client fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(DataModule.provideTrainerItemsApiClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
