/*
 * Supplies AuthRepository by handing out the AuthRepositoryImpl instance that its provider yields.
 * get() and provideFrom() resolve the implementation and pass it through provideAuthRepository,
 * whose DataModule call returns the same object typed as the interface.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.auth.AuthRepository;
import com.cydelix.mobile.android.core.data.auth.AuthRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<AuthRepository> {
  private final Provider<AuthRepositoryImpl> authRepositoryProvider;

  public PreferenceStoreFactory(Provider<AuthRepositoryImpl> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // Whether repeated calls share one repository depends only on the provider, since this class
    // keeps no instance.
    return provideAuthRepository(authRepositoryProvider.get());
  }

  public static AuthRepository provideFrom(Provider<AuthRepositoryImpl> authRepositoryProvider) {
    return provideAuthRepository(authRepositoryProvider.get());
  }

  public static PreferenceStoreFactory create(
      Provider<AuthRepositoryImpl> authRepositoryProvider) {
    return new PreferenceStoreFactory(authRepositoryProvider);
  }

  public static AuthRepository provideAuthRepository(AuthRepositoryImpl authRepository) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideAuthRepository(authRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
