/*
 * Builds IsReviewSessionAvailableLocallyUseCaseImpl for Dagger from providers of
 * LanguageCombinationSource, AuthService and ReviewRepository. get() passes them to the static
 * newInstance, which resolves each provider at call time and feeds the results to the constructor
 * in that order. create() only stores the providers, and nothing is cached between calls.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewSessionFactory implements Factory<IsReviewSessionAvailableLocallyUseCaseImpl> {
  private final Provider<LanguageCombinationSource> repositoryProvider;

  /**
   * Despite the name, this yields the AuthService.
   */
  private final Provider<AuthService> configProvider;

  /**
   * Supplies the ReviewRepository, the last constructor argument.
   */
  private final Provider<ReviewRepository> reviewProvider;

  public ReviewSessionFactory(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<ReviewRepository> reviewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.reviewProvider = reviewProvider;
  }

  @Override
  public IsReviewSessionAvailableLocallyUseCaseImpl get() {
    return newInstance(repositoryProvider, configProvider, reviewProvider);
  }

  public static ReviewSessionFactory create(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<ReviewRepository> reviewProvider) {
    return new ReviewSessionFactory(repositoryProvider, configProvider, reviewProvider);
  }

  public static IsReviewSessionAvailableLocallyUseCaseImpl newInstance(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider, Provider<ReviewRepository> reviewProvider) {
    // The arguments are positional: language source first, then auth, then review repository.
    return new IsReviewSessionAvailableLocallyUseCaseImpl(
        repositoryProvider.get(), configProvider.get(), reviewProvider.get());
  }
}
