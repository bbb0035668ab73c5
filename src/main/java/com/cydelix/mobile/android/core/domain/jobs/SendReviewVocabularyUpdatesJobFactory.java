/*
 * Builds SendReviewVocabularyUpdatesJob objects for injection, each handed the
 * UpdateReviewVocabularyUseCase drawn from the provider given to create(). get() delegates to the
 * static provideInstance, which can also be called with any provider directly.
 */
package com.cydelix.mobile.android.core.domain.jobs;

import com.cydelix.mobile.android.core.domain.usecases.UpdateReviewVocabularyUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendReviewVocabularyUpdatesJobFactory implements Factory<SendReviewVocabularyUpdatesJob> {
  private final Provider<UpdateReviewVocabularyUseCase> updateReviewVocabularyUseCaseProvider;

  public SendReviewVocabularyUpdatesJobFactory(Provider<UpdateReviewVocabularyUseCase> updateReviewVocabularyUseCaseProvider) {
    this.updateReviewVocabularyUseCaseProvider = updateReviewVocabularyUseCaseProvider;
  }

  @Override
  public SendReviewVocabularyUpdatesJob get() {
    return provideInstance(updateReviewVocabularyUseCaseProvider);
  }

  public static SendReviewVocabularyUpdatesJob provideInstance(
      Provider<UpdateReviewVocabularyUseCase> updateReviewVocabularyUseCaseProvider) {
    // The provider is queried once per job, so every get() returns a new job holding whatever use
    // case the provider hands out at that moment.
    return new SendReviewVocabularyUpdatesJob(updateReviewVocabularyUseCaseProvider.get());
  }

  public static SendReviewVocabularyUpdatesJobFactory create(Provider<UpdateReviewVocabularyUseCase> updateReviewVocabularyUseCaseProvider) {
    return new SendReviewVocabularyUpdatesJobFactory(updateReviewVocabularyUseCaseProvider);
  }
}
