package com.cydelix.mobile.android.core.domain.download;

import android.content.Context;

import com.cydelix.mobile.android.core.domain.DownloadCounter;
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository;

/**
 * This is a factory for DownloadReviewTaskFactoryImpl objects.
 */
public final class AccountSessionFactory implements dagger.internal.Factory<DownloadReviewTaskFactoryImpl> {
  /**
   * DownloadReviewTaskFactoryImpl takes a Context, a ReviewRepository and a DownloadCounter, in that order.
   */
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Despite the name, this provider supplies the ReviewRepository.
   */
  private final javax.inject.Provider<ReviewRepository> accountProvider;

  private final javax.inject.Provider<DownloadCounter> sessionProvider;

  public AccountSessionFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ReviewRepository> accountProvider,
      javax.inject.Provider<DownloadCounter> sessionProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DownloadReviewTaskFactoryImpl get() {
    return newInstance(contextProvider, accountProvider, sessionProvider);
  }

  public static AccountSessionFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ReviewRepository> accountProvider,
      javax.inject.Provider<DownloadCounter> sessionProvider) {
    return new AccountSessionFactory(contextProvider, accountProvider, sessionProvider);
  }

  public static DownloadReviewTaskFactoryImpl newInstance(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ReviewRepository> accountProvider,
      javax.inject.Provider<DownloadCounter> sessionProvider) {
    // The providers are resolved in constructor argument order. Swapping the two-argument order
    // compiles only if the types match, so keep this order aligned with the DownloadReviewTaskFactoryImpl
    // constructor.
    return new DownloadReviewTaskFactoryImpl(
        contextProvider.get(), accountProvider.get(), sessionProvider.get());
  }
}
