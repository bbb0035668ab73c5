/*
 * Dagger factory that creates the UserApi service through DataModule.provideUserApi from the
 * Retrofit its provider returns. Each get() builds again, and the factory holds no instance.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.user.net.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public UserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideInstance(retrofitProvider);
  }

  public static UserApi provideInstance(Provider<Retrofit> retrofitProvider) {
    // The Retrofit instance is resolved at call time from the provider.
    return provideUserApi(retrofitProvider.get());
  }

  public static UserApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new UserApiFactory(retrofitProvider);
  }

  public static UserApi provideUserApi(Retrofit retrofit) {
    // checkNotNull converts a null service into a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
