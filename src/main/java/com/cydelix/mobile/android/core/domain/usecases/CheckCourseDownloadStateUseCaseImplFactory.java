/*
 * Builds CheckCourseDownloadStateUseCaseImpl objects as a dagger Factory. They are made from two
 * use cases, one that checks whether a lesson is downloading and one that checks whether it is
 * downloaded. get runs through provide to newInstance, which resolves both providers and passes
 * them in that order. Only the providers are stored, and a new use case is built on every call.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckCourseDownloadStateUseCaseImplFactory implements Factory<CheckCourseDownloadStateUseCaseImpl> {
  private final Provider<CheckIfLessonIsDownloadingUseCase> checkIfLessonIsDownloadingUseCaseProvider;
  private final Provider<CheckIfLessonIsDownloadedUseCase> checkIfLessonIsDownloadedUseCaseProvider;


  public CheckCourseDownloadStateUseCaseImplFactory(final Provider<CheckIfLessonIsDownloadingUseCase> checkIfLessonIsDownloadingUseCaseProvider, final Provider<CheckIfLessonIsDownloadedUseCase> checkIfLessonIsDownloadedUseCaseProvider) {
    this.checkIfLessonIsDownloadingUseCaseProvider = checkIfLessonIsDownloadingUseCaseProvider;
    this.checkIfLessonIsDownloadedUseCaseProvider = checkIfLessonIsDownloadedUseCaseProvider;
  }

  /**
   * Every call returns a separate instance.
   */
  @Override public CheckCourseDownloadStateUseCaseImpl get() {
    return provide();
  }

  public CheckCourseDownloadStateUseCaseImpl provide() {
    return newInstance(checkIfLessonIsDownloadingUseCaseProvider, checkIfLessonIsDownloadedUseCaseProvider);
  }

  public static CheckCourseDownloadStateUseCaseImpl newInstance(final Provider<CheckIfLessonIsDownloadingUseCase> checkIfLessonIsDownloadingUseCaseProvider, final Provider<CheckIfLessonIsDownloadedUseCase> checkIfLessonIsDownloadedUseCaseProvider) {
    // The downloading check is passed first and the downloaded check second. Swapping the
    // providers still compiles only if their types match, so the order follows the parameter
    // types.
    return new CheckCourseDownloadStateUseCaseImpl(checkIfLessonIsDownloadingUseCaseProvider.get(), checkIfLessonIsDownloadedUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor.
   */
  public static CheckCourseDownloadStateUseCaseImplFactory create(final Provider<CheckIfLessonIsDownloadingUseCase> checkIfLessonIsDownloadingUseCaseProvider, final Provider<CheckIfLessonIsDownloadedUseCase> checkIfLessonIsDownloadedUseCaseProvider) {
    return new CheckCourseDownloadStateUseCaseImplFactory(checkIfLessonIsDownloadingUseCaseProvider, checkIfLessonIsDownloadedUseCaseProvider);
  }
}
