/*
 * Builds ReviewContentTypeSelectionViewModelImpl for the injector from eight providers, one per
 * constructor argument. create only stores the providers. get and the static provideViewModel ask
 * each provider for a value at call time and pass the values in constructor order, so every get
 * produces a new view model and nothing is cached here.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.domain.DownloadCounter;
import com.cydelix.mobile.android.core.domain.models.mapper.LessonMapper;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyReviewEvents;
import com.cydelix.mobile.android.core.domain.usecases.LessonListSource;
import com.cydelix.mobile.android.core.domain.usecases.ReviewSessionUseCase;
import com.cydelix.mobile.android.core.presentation.base.commands.ResetPlayAllCommand;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewContentTypeSelectionViewModelImpl_Factory
    implements Factory<ReviewContentTypeSelectionViewModelImpl> {
  /**
   * Each field holds the provider for the constructor parameter of the same name; none is read
   * before get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BackCommand> backCommandProvider;

  private final Provider<ReviewSessionUseCase> reviewSessionUseCaseProvider;

  private final Provider<LessonMapper> lessonMapperProvider;

  private final Provider<DownloadCounter> downloadCounterProvider;

  private final Provider<LessonListSource> lessonListSourceProvider;

  private final Provider<VocabularyReviewEvents> reviewEventsProvider;

  private final Provider<ResetPlayAllCommand> resetPlayAllCommandProvider;

  /**
   * Keeps the providers without calling them, so building the factory never resolves a dependency.
   */
  public ReviewContentTypeSelectionViewModelImpl_Factory(
      Provider<Context> contextProvider,
      Provider<BackCommand> backCommandProvider,
      Provider<ReviewSessionUseCase> reviewSessionUseCaseProvider,
      Provider<LessonMapper> lessonMapperProvider,
      Provider<DownloadCounter> downloadCounterProvider,
      Provider<LessonListSource> lessonListSourceProvider,
      Provider<VocabularyReviewEvents> reviewEventsProvider,
      Provider<ResetPlayAllCommand> resetPlayAllCommandProvider) {
    this.contextProvider = contextProvider;
    this.backCommandProvider = backCommandProvider;
    this.reviewSessionUseCaseProvider = reviewSessionUseCaseProvider;
    this.lessonMapperProvider = lessonMapperProvider;
    this.downloadCounterProvider = downloadCounterProvider;
    this.lessonListSourceProvider = lessonListSourceProvider;
    this.reviewEventsProvider = reviewEventsProvider;
    this.resetPlayAllCommandProvider = resetPlayAllCommandProvider;
  }

  @Override
  public ReviewContentTypeSelectionViewModelImpl get() {
    // Delegates to provideViewModel with the stored providers, so get and the static path build
    // the view model the same way.
    return provideViewModel(
        contextProvider,
        backCommandProvider,
        reviewSessionUseCaseProvider,
        lessonMapperProvider,
        downloadCounterProvider,
        lessonListSourceProvider,
        reviewEventsProvider,
        resetPlayAllCommandProvider);
  }

  /**
   * The argument order must match the package-private constructor: context, backCommand,
   * reviewSessionUseCase, lessonMapper, downloadCounter, lessonListSource, reviewEvents,
   * resetPlayAllCommand. Every type differs, so a swapped pair is a type error. This class must
   * stay in the view model's package to reach that constructor.
   */
  public static ReviewContentTypeSelectionViewModelImpl provideViewModel(
      Provider<Context> contextProvider,
      Provider<BackCommand> backCommandProvider,
      Provider<ReviewSessionUseCase> reviewSessionUseCaseProvider,
      Provider<LessonMapper> lessonMapperProvider,
      Provider<DownloadCounter> downloadCounterProvider,
      Provider<LessonListSource> lessonListSourceProvider,
      Provider<VocabularyReviewEvents> reviewEventsProvider,
      Provider<ResetPlayAllCommand> resetPlayAllCommandProvider) {
    // Each provider's get is called once here, in the listed order, for one view model.
    return new ReviewContentTypeSelectionViewModelImpl(
        contextProvider.get(),
        backCommandProvider.get(),
        reviewSessionUseCaseProvider.get(),
        lessonMapperProvider.get(),
        downloadCounterProvider.get(),
        lessonListSourceProvider.get(),
        reviewEventsProvider.get(),
        resetPlayAllCommandProvider.get());
  }

  /**
   * Static entry that only wraps the providers; it is equivalent to the public constructor.
   */
  public static ReviewContentTypeSelectionViewModelImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<BackCommand> backCommandProvider,
      Provider<ReviewSessionUseCase> reviewSessionUseCaseProvider,
      Provider<LessonMapper> lessonMapperProvider,
      Provider<DownloadCounter> downloadCounterProvider,
      Provider<LessonListSource> lessonListSourceProvider,
      Provider<VocabularyReviewEvents> reviewEventsProvider,
      Provider<ResetPlayAllCommand> resetPlayAllCommandProvider) {
    return new ReviewContentTypeSelectionViewModelImpl_Factory(
        contextProvider,
        backCommandProvider,
        reviewSessionUseCaseProvider,
        lessonMapperProvider,
        downloadCounterProvider,
        lessonListSourceProvider,
        reviewEventsProvider,
        resetPlayAllCommandProvider);
  }
}
