/*
 * Produces ObserveCourseDownloadProgressUseCaseImpl instances for Dagger from three providers: the
 * LanguageCombinationSource, the AuthService and a Course-typed DownloadDataTaskManager. create()
 * stores the providers. get() defers to the static newInstance, which resolves all three at call
 * time and passes them positionally to the use case constructor.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Course;
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseListFactory implements Factory<ObserveCourseDownloadProgressUseCaseImpl> {
  private final Provider<LanguageCombinationSource> repositoryProvider;

  /**
   * Despite its name, this provider yields the AuthService, not a configuration object.
   */
  private final Provider<AuthService> configProvider;

  private final Provider<DownloadDataTaskManager<Course>> courseStoreProvider;

  public CourseListFactory(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<DownloadDataTaskManager<Course>> courseStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.courseStoreProvider = courseStoreProvider;
  }

  @Override
  public ObserveCourseDownloadProgressUseCaseImpl get() {
    // No instance is cached here, so every get() builds a new use case.
    return newInstance(repositoryProvider, configProvider, courseStoreProvider);
  }

  public static CourseListFactory create(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<DownloadDataTaskManager<Course>> courseStoreProvider) {
    return new CourseListFactory(repositoryProvider, configProvider, courseStoreProvider);
  }

  public static ObserveCourseDownloadProgressUseCaseImpl newInstance(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<DownloadDataTaskManager<Course>> courseStoreProvider) {
    // The constructor takes its arguments by position, so the order must stay language combination
    // source, auth service, course manager.
    return new ObserveCourseDownloadProgressUseCaseImpl(
        repositoryProvider.get(), configProvider.get(), courseStoreProvider.get());
  }
}
