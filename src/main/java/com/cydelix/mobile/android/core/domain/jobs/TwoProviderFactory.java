/*
 * Builds WarmupReviewSessionsJob objects for injection from two providers: one for the scheduler,
 * typed as the WarmupReviewSessionsJobScheduler interface, and one for the network-based download
 * use case. create() wraps both providers in a new factory, and get() delegates to the static
 * provideInstance.
 */
package com.cydelix.mobile.android.core.domain.jobs;

import com.cydelix.mobile.android.core.domain.usecases.AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TwoProviderFactory implements Factory<WarmupReviewSessionsJob> {
  private final Provider<WarmupReviewSessionsJobScheduler> schedulerProvider;

  private final Provider<AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase> downloadUseCaseProvider;

  public TwoProviderFactory(
      Provider<WarmupReviewSessionsJobScheduler> schedulerProvider,
      Provider<AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase> downloadUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.downloadUseCaseProvider = downloadUseCaseProvider;
  }

  @Override
  public WarmupReviewSessionsJob get() {
    return provideInstance(schedulerProvider, downloadUseCaseProvider);
  }

  public static WarmupReviewSessionsJob provideInstance(
      Provider<WarmupReviewSessionsJobScheduler> schedulerProvider,
      Provider<AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase> downloadUseCaseProvider) {
    // Java evaluates arguments left to right, so the scheduler provider is queried before the use
    // case provider; each call draws one value from both and returns a new job.
    return new WarmupReviewSessionsJob(schedulerProvider.get(), downloadUseCaseProvider.get());
  }

  public static TwoProviderFactory create(
      Provider<WarmupReviewSessionsJobScheduler> schedulerProvider,
      Provider<AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase> downloadUseCaseProvider) {
    return new TwoProviderFactory(schedulerProvider, downloadUseCaseProvider);
  }
}
