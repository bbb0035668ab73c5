/*
 * Dagger factory that wraps a GooglePlayApi from the provider in a new
 * GooglePlayVerificationRepositoryImpl on each get(). There is no null check as in the
 * module-backed factories, because the value comes straight from a constructor.
 */
package com.cydelix.mobile.android.core.data.googleplay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePlayVerificationRepositoryFactory
    implements Factory<GooglePlayVerificationRepositoryImpl> {
  private final Provider<GooglePlayApi> provider;

  @Override
  public GooglePlayVerificationRepositoryImpl get() {
    return provideVerificationRepository();
  }

  public GooglePlayVerificationRepositoryFactory(Provider<GooglePlayApi> provider) {
    this.provider = provider;
  }

  public GooglePlayVerificationRepositoryImpl provideVerificationRepository() {
    return provideVerificationRepositoryFrom(provider);
  }

  /**
   * Reads the provider once per call, so each repository is paired with its API at construction.
   */
  public static GooglePlayVerificationRepositoryImpl provideVerificationRepositoryFrom(
      Provider<GooglePlayApi> provider) {
    return new GooglePlayVerificationRepositoryImpl(provider.get());
  }

  public static GooglePlayVerificationRepositoryFactory create(Provider<GooglePlayApi> provider) {
    return new GooglePlayVerificationRepositoryFactory(provider);
  }
}
