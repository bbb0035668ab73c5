/*
 * Builds CancelReviewDownloadUseCaseImpl objects as a dagger Factory. It takes a
 * LanguageCombinationSource, an AuthService and a DownloadDataTaskManager typed to Review. get
 * delegates to provide, and provide to newInstance, which resolves the three providers once per
 * call and constructs the use case from them. Only the providers are stored, so every get makes a
 * fresh use case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;
import com.cydelix.mobile.android.core.domain.download.Review;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CancelReviewDownloadUseCaseImplFactory implements Factory<CancelReviewDownloadUseCaseImpl> {
  private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;
  private final Provider<AuthService> authServiceProvider;
  /**
   * The manager must be typed to Review, matching the third constructor parameter of the use case.
   */
  private final Provider<DownloadDataTaskManager<Review>> reviewProvider;


  public CancelReviewDownloadUseCaseImplFactory(final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<DownloadDataTaskManager<Review>> reviewProvider) {
    this.languageCombinationSourceProvider = languageCombinationSourceProvider;
    this.authServiceProvider = authServiceProvider;
    this.reviewProvider = reviewProvider;
  }

  /**
   * Builds a new instance on every call; nothing is remembered between calls.
   */
  @Override public CancelReviewDownloadUseCaseImpl get() {
    return provide();
  }

  public CancelReviewDownloadUseCaseImpl provide() {
    return newInstance(languageCombinationSourceProvider, authServiceProvider, reviewProvider);
  }

  public static CancelReviewDownloadUseCaseImpl newInstance(final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<DownloadDataTaskManager<Review>> reviewProvider) {
    // The providers are called left to right. If one throws, the exception reaches the caller of
    // get and no use case is built.
    return new CancelReviewDownloadUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), reviewProvider.get());
  }

  /**
   * Does the same as the constructor.
   */
  public static CancelReviewDownloadUseCaseImplFactory create(final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<DownloadDataTaskManager<Review>> reviewProvider) {
    return new CancelReviewDownloadUseCaseImplFactory(languageCombinationSourceProvider, authServiceProvider, reviewProvider);
  }
}
