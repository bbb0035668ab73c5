/*
 * Supplies Dagger with a new LessonList on each get call, built around whatever
 * DownloadDataTaskManager for Lesson the stored provider returns at that moment.
 */
package com.cydelix.mobile.android.core.domain.download;

import com.cydelix.mobile.android.core.data.entities.Lesson;

public final class LessonListFactory implements dagger.internal.Factory<LessonList> {
  private final javax.inject.Provider<DownloadDataTaskManager<Lesson>> lessonsProvider;

  public LessonListFactory(javax.inject.Provider<DownloadDataTaskManager<Lesson>> lessonsProvider) {
    this.lessonsProvider = lessonsProvider;
  }

  @Override
  public LessonList get() {
    return newInstance(lessonsProvider);
  }

  public static LessonListFactory create(javax.inject.Provider<DownloadDataTaskManager<Lesson>> lessonsProvider) {
    return new LessonListFactory(lessonsProvider);
  }

  /**
   * The provider is resolved here rather than in the constructor, so the provider's own scope
   * decides whether LessonLists share one manager.
   */
  public static LessonList newInstance(javax.inject.Provider<DownloadDataTaskManager<Lesson>> lessonsProvider) {
    return new LessonList(lessonsProvider.get());
  }
}
