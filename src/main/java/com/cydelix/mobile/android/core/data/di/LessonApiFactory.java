/*
 * Supplies the AuthApi Retrofit service. get() and provideFrom() take Retrofit from the provider
 * and hand it to provideAuthApi, which calls DataModule.provideAuthApi.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.auth.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LessonApiFactory implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public LessonApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(retrofitProvider.get());
  }

  public static AuthApi provideFrom(Provider<Retrofit> retrofitProvider) {
    return provideAuthApi(retrofitProvider.get());
  }

  public static LessonApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LessonApiFactory(retrofitProvider);
  }

  public static AuthApi provideAuthApi(Retrofit retrofit) {
    // The result is checked for null, so a missing service throws NullPointerException with this
    // message at injection time.
    return Preconditions.checkNotNull(DataModule.provideAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
