/*
 * Builds a CourseTask for Dagger. On each get call it pulls one DownloadDataTaskFactory from the
 * stored provider and wraps it in a new CourseTask, so no instance is reused between calls.
 */
package com.cydelix.mobile.android.core.domain.download;

import com.cydelix.mobile.android.core.data.entities.Course;

public final class CourseFactory implements dagger.internal.Factory<CourseTask> {
  /**
   * The wildcard accepts a task factory typed for Course or for any supertype of Course.
   */
  private final javax.inject.Provider<DownloadDataTaskFactory<? super Course>> courseProvider;

  public CourseFactory(javax.inject.Provider<DownloadDataTaskFactory<? super Course>> courseProvider) {
    this.courseProvider = courseProvider;
  }

  @Override
  public CourseTask get() {
    return newInstance(courseProvider);
  }

  public static CourseFactory create(javax.inject.Provider<DownloadDataTaskFactory<? super Course>> courseProvider) {
    return new CourseFactory(courseProvider);
  }

  public static CourseTask newInstance(
      javax.inject.Provider<DownloadDataTaskFactory<? super Course>> courseProvider) {
    return new CourseTask(courseProvider.get());
  }
}
