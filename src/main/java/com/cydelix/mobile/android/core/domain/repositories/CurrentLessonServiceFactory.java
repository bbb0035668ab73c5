/*
 * Assembles a CourseRepositoryImpl from an active-course local storage, an active-course
 * repository and a current-lesson preference, as a Dagger Factory. create keeps the three
 * providers, get builds one repository per call, and provideInstance builds one from providers
 * given directly.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.data.cache.ActiveCourseLocalStorage;
import com.cydelix.mobile.android.core.data.activecourse.ActiveCourseRepository;
import com.cydelix.mobile.android.core.data.entities.CurrentLesson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrentLessonServiceFactory implements Factory<CourseRepositoryImpl> {
  /**
   * Supplies the ActiveCourseLocalStorage, the first constructor argument.
   */
  private final Provider<ActiveCourseLocalStorage> lessonStoreProvider;

  /**
   * Supplies the ActiveCourseRepository, the second constructor argument.
   */
  private final Provider<ActiveCourseRepository> lessonCacheProvider;

  /**
   * Supplies the stored CurrentLesson preference, the third constructor argument.
   */
  private final Provider<Preference<CurrentLesson>> currentLessonCacheProvider;

  public CurrentLessonServiceFactory(
      Provider<ActiveCourseLocalStorage> lessonStoreProvider,
      Provider<ActiveCourseRepository> lessonCacheProvider,
      Provider<Preference<CurrentLesson>> currentLessonCacheProvider) {
    this.lessonStoreProvider = lessonStoreProvider;
    this.lessonCacheProvider = lessonCacheProvider;
    this.currentLessonCacheProvider = currentLessonCacheProvider;
  }

  @Override
  public CourseRepositoryImpl get() {
    // Each provider is queried on every call, so instance sharing depends on how those providers
    // are scoped.
    return new CourseRepositoryImpl(
        lessonStoreProvider.get(),
        lessonCacheProvider.get(),
        currentLessonCacheProvider.get());
  }

  public static CourseRepositoryImpl provideInstance(
      Provider<ActiveCourseLocalStorage> lessonStoreProvider,
      Provider<ActiveCourseRepository> lessonCacheProvider,
      Provider<Preference<CurrentLesson>> currentLessonCacheProvider) {
    return new CourseRepositoryImpl(
        lessonStoreProvider.get(),
        lessonCacheProvider.get(),
        currentLessonCacheProvider.get());
  }

  public static CurrentLessonServiceFactory create(
      Provider<ActiveCourseLocalStorage> lessonStoreProvider,
      Provider<ActiveCourseRepository> lessonCacheProvider,
      Provider<Preference<CurrentLesson>> currentLessonCacheProvider) {
    // Only stores the providers; nothing is built until get is called.
    return new CurrentLessonServiceFactory(
        lessonStoreProvider,
        lessonCacheProvider,
        currentLessonCacheProvider);
  }
}
