/*
 * Builds CheckIfCourseIsDownloadingUseCaseImpl objects as a dagger Factory. It uses providers of a
 * LanguageCombinationSource, an AuthService and a DownloadDataTaskManager typed to Course. Each
 * get goes through provide to newInstance, which asks each provider once, in order, and builds the
 * use case from the three results. The factory has no state besides the providers, so every get
 * produces a new use case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Course;
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckIfCourseIsDownloadingUseCaseImplFactory implements Factory<CheckIfCourseIsDownloadingUseCaseImpl> {
  private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;
  private final Provider<AuthService> authServiceProvider;
  /**
   * Must supply a task manager typed to Course, the third constructor argument of the use case.
   */
  private final Provider<DownloadDataTaskManager<Course>> courseProvider;


  public CheckIfCourseIsDownloadingUseCaseImplFactory(final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<DownloadDataTaskManager<Course>> courseProvider) {
    this.languageCombinationSourceProvider = languageCombinationSourceProvider;
    this.authServiceProvider = authServiceProvider;
    this.courseProvider = courseProvider;
  }

  /**
   * Nothing is cached, so repeated calls give distinct instances.
   */
  @Override public CheckIfCourseIsDownloadingUseCaseImpl get() {
    return provide();
  }

  public CheckIfCourseIsDownloadingUseCaseImpl provide() {
    return newInstance(languageCombinationSourceProvider, authServiceProvider, courseProvider);
  }

  public static CheckIfCourseIsDownloadingUseCaseImpl newInstance(final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<DownloadDataTaskManager<Course>> courseProvider) {
    // Left-to-right evaluation means the language source is resolved before the auth service and
    // the task manager. A throwing provider stops construction at that point.
    return new CheckIfCourseIsDownloadingUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), courseProvider.get());
  }

  /**
   * Does the same as the constructor.
   */
  public static CheckIfCourseIsDownloadingUseCaseImplFactory create(final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<DownloadDataTaskManager<Course>> courseProvider) {
    return new CheckIfCourseIsDownloadingUseCaseImplFactory(languageCombinationSourceProvider, authServiceProvider, courseProvider);
  }
}
