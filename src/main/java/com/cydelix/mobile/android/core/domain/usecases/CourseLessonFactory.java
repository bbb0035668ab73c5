/*
 * Builds CourseLesson objects for Dagger from two DownloadDataTaskManager providers, one typed for
 * Course and one for Lesson. get() hands both providers to the static newInstance, which resolves
 * them and calls the CourseLesson constructor with the course manager first. create() only wraps
 * the providers in a new factory.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Course;
import com.cydelix.mobile.android.core.data.entities.Lesson;
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseLessonFactory implements Factory<CourseLesson> {
  private final Provider<DownloadDataTaskManager<Course>> courseStoreProvider;

  private final Provider<DownloadDataTaskManager<Lesson>> lessonStoreProvider;

  public CourseLessonFactory(
      Provider<DownloadDataTaskManager<Course>> courseStoreProvider,
      Provider<DownloadDataTaskManager<Lesson>> lessonStoreProvider) {
    this.courseStoreProvider = courseStoreProvider;
    this.lessonStoreProvider = lessonStoreProvider;
  }

  @Override
  public CourseLesson get() {
    return newInstance(courseStoreProvider, lessonStoreProvider);
  }

  public static CourseLessonFactory create(
      Provider<DownloadDataTaskManager<Course>> courseStoreProvider,
      Provider<DownloadDataTaskManager<Lesson>> lessonStoreProvider) {
    return new CourseLessonFactory(courseStoreProvider, lessonStoreProvider);
  }

  public static CourseLesson newInstance(Provider<DownloadDataTaskManager<Course>> courseStoreProvider,
      Provider<DownloadDataTaskManager<Lesson>> lessonStoreProvider) {
    // Both providers are resolved on each call. Whether two CourseLesson objects share a manager
    // therefore depends on how those providers are scoped, not on this factory.
    return new CourseLesson(courseStoreProvider.get(), lessonStoreProvider.get());
  }
}
