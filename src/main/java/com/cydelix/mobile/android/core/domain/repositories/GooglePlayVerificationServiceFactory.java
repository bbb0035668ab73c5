/*
 * Builds GooglePlayVerificationServiceImpl around a repository provider in the Dagger Factory
 * shape: create holds the provider, get creates a new service per call, and provideInstance does
 * the same from a provider passed in.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.googleplay.GooglePlayVerificationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GooglePlayVerificationServiceFactory implements Factory<GooglePlayVerificationServiceImpl> {
  private final Provider<GooglePlayVerificationRepository> repositoryProvider;

  public GooglePlayVerificationServiceFactory(
      Provider<GooglePlayVerificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GooglePlayVerificationServiceImpl get() {
    // The repository comes from the provider on each call; whether it is shared depends on that
    // provider.
    return new GooglePlayVerificationServiceImpl(repositoryProvider.get());
  }

  public static GooglePlayVerificationServiceImpl provideInstance(
      Provider<GooglePlayVerificationRepository> repositoryProvider) {
    return new GooglePlayVerificationServiceImpl(repositoryProvider.get());
  }

  public static GooglePlayVerificationServiceFactory create(
      Provider<GooglePlayVerificationRepository> repositoryProvider) {
    // Builds nothing yet; only wraps the provider.
    return new GooglePlayVerificationServiceFactory(repositoryProvider);
  }
}
