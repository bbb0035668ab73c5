/*
 * Builds GraphRepositoryImpl from four providers as a Dagger Factory: create stores them, get
 * builds a new repository per call, and provideInstance does the same from providers passed in.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.completion.local.CompletionsDao;
import com.cydelix.mobile.android.core.data.learnlanguage.local.GraphStorage;
import com.cydelix.mobile.android.core.data.cache2.GraphService;
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProgressServiceFactory implements Factory<GraphRepositoryImpl> {
  /**
   * Supplies the CachePolicies.Expiry, the first constructor argument.
   */
  private final Provider<CachePolicies.Expiry> combinerProvider;

  /**
   * Supplies the GraphStorage, the second argument.
   */
  private final Provider<GraphStorage> historyProvider;

  /**
   * Supplies the GraphService, the third argument.
   */
  private final Provider<GraphService> summaryProvider;

  /**
   * Supplies the CompletionsDao, the fourth argument.
   */
  private final Provider<CompletionsDao> statsProvider;

  public ProgressServiceFactory(
      Provider<CachePolicies.Expiry> combinerProvider,
      Provider<GraphStorage> historyProvider,
      Provider<GraphService> summaryProvider,
      Provider<CompletionsDao> statsProvider) {
    this.combinerProvider = combinerProvider;
    this.historyProvider = historyProvider;
    this.summaryProvider = summaryProvider;
    this.statsProvider = statsProvider;
  }

  @Override
  public GraphRepositoryImpl get() {
    // Each provider is asked once per call in the constructor's order; instance sharing depends on
    // each provider's scope.
    return new GraphRepositoryImpl(
        combinerProvider.get(),
        historyProvider.get(),
        summaryProvider.get(),
        statsProvider.get());
  }

  public static GraphRepositoryImpl provideInstance(
      Provider<CachePolicies.Expiry> combinerProvider,
      Provider<GraphStorage> historyProvider,
      Provider<GraphService> summaryProvider,
      Provider<CompletionsDao> statsProvider) {
    return new GraphRepositoryImpl(
        combinerProvider.get(),
        historyProvider.get(),
        summaryProvider.get(),
        statsProvider.get());
  }

  public static ProgressServiceFactory create(
      Provider<CachePolicies.Expiry> combinerProvider,
      Provider<GraphStorage> historyProvider,
      Provider<GraphService> summaryProvider,
      Provider<CompletionsDao> statsProvider) {
    // Only wraps the providers; nothing is built yet.
    return new ProgressServiceFactory(
        combinerProvider, historyProvider, summaryProvider, statsProvider);
  }
}
