/*
 * Dagger factory that builds a new AuthRepositoryImpl on each get(). It asks its provider for the
 * AuthApi at that moment, not when the factory is created.
 */
package com.cydelix.mobile.android.core.data.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApi> apiProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    return provideInstance(apiProvider);
  }

  public static AuthRepositoryImpl_Factory create(Provider<AuthApi> apiProvider) {
    return new AuthRepositoryImpl_Factory(apiProvider);
  }

  public static AuthRepositoryImpl provideInstance(Provider<AuthApi> apiProvider) {
    // Each call asks apiProvider for an AuthApi, so no repository instance is reused here.
    return new AuthRepositoryImpl(apiProvider.get());
  }
}
