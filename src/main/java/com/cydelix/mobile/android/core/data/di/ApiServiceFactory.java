package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.classifiederror.net.ItemErrorsApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for ItemErrorsApiClient; each get() pulls a Retrofit from the provider and asks
 * DataModule to build the service again, with no caching in this class.
 */
public final class ApiServiceFactory implements Factory<ItemErrorsApiClient> {
  private final Provider<Retrofit> provider;

  @Override
  public ItemErrorsApiClient get() {
    return provideService();
  }

  public ApiServiceFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public ItemErrorsApiClient provideService() {
    return provideServiceFrom(provider);
  }

  public static ItemErrorsApiClient provideServiceFrom(Provider<Retrofit> provider) {
    return provideServiceFromRetrofit(provider.get());
  }

  public static ApiServiceFactory create(Provider<Retrofit> provider) {
    return new ApiServiceFactory(provider);
  }

  public static ItemErrorsApiClient provideServiceFromRetrofit(Retrofit retrofit) {
    // Throws NullPointerException with this message if DataModule returns null, since the binding
    // is not marked @Nullable.
    return Preconditions.checkNotNull(DataModule.provideItemErrorsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
