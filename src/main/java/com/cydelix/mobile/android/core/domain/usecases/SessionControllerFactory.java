/*
 * Builds ReviewSessionUseCaseImpl for Dagger from providers of ReviewRepository,
 * LanguageCombinationSource and AuthService. Unlike most factories here, it puts the repository
 * first. get() calls the static newInstance, which resolves every provider when called and passes
 * the results positionally. Each get() returns a new use case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionControllerFactory implements Factory<ReviewSessionUseCaseImpl> {
  private final Provider<ReviewRepository> repositoryProvider;

  /**
   * Despite the name, this yields the LanguageCombinationSource.
   */
  private final Provider<LanguageCombinationSource> settingsProvider;

  /**
   * Despite the name, this yields the AuthService.
   */
  private final Provider<AuthService> mediaProvider;

  public SessionControllerFactory(
      Provider<ReviewRepository> repositoryProvider,
      Provider<LanguageCombinationSource> settingsProvider,
      Provider<AuthService> mediaProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.mediaProvider = mediaProvider;
  }

  @Override
  public ReviewSessionUseCaseImpl get() {
    return newInstance(repositoryProvider, settingsProvider, mediaProvider);
  }

  public static SessionControllerFactory create(
      Provider<ReviewRepository> repositoryProvider,
      Provider<LanguageCombinationSource> settingsProvider,
      Provider<AuthService> mediaProvider) {
    return new SessionControllerFactory(repositoryProvider, settingsProvider, mediaProvider);
  }

  public static ReviewSessionUseCaseImpl newInstance(
      Provider<ReviewRepository> repositoryProvider,
      Provider<LanguageCombinationSource> settingsProvider,
      Provider<AuthService> mediaProvider) {
    // The ReviewRepository must come first here, matching this constructor's order rather than the
    // order the other factories use.
    return new ReviewSessionUseCaseImpl(
        repositoryProvider.get(), settingsProvider.get(), mediaProvider.get());
  }
}
