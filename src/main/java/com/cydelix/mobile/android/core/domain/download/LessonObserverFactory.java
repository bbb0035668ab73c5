/*
 * Creates LessonObserver instances for Dagger. get forwards the stored provider to newInstance,
 * which resolves it once and passes the resulting DownloadDataTaskFactory to a new LessonObserver.
 */
package com.cydelix.mobile.android.core.domain.download;

import com.cydelix.mobile.android.core.data.entities.Lesson;

/**
 * This is a factory for LessonObserver objects.
 */
public final class LessonObserverFactory implements dagger.internal.Factory<LessonObserver> {
  /**
   * Typed with super Lesson, so a task factory declared for Lesson or for any wider type can be
   * injected here.
   */
  private final javax.inject.Provider<DownloadDataTaskFactory<? super Lesson>> lessonProvider;

  public LessonObserverFactory(
      javax.inject.Provider<DownloadDataTaskFactory<? super Lesson>> lessonProvider) {
    this.lessonProvider = lessonProvider;
  }

  @Override
  public LessonObserver get() {
    return newInstance(lessonProvider);
  }

  public static LessonObserverFactory create(
      javax.inject.Provider<DownloadDataTaskFactory<? super Lesson>> lessonProvider) {
    return new LessonObserverFactory(lessonProvider);
  }

  public static LessonObserver newInstance(
      javax.inject.Provider<DownloadDataTaskFactory<? super Lesson>> lessonProvider) {
    return new LessonObserver(lessonProvider.get());
  }
}
