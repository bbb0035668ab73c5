package com.cydelix.mobile.android.core.domain.download;

import android.content.Context;

import com.cydelix.mobile.android.core.domain.DownloadCounter;
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository;

/**
 * Dagger factory for DownloadLessonTaskFactoryImpl, which needs an Android Context, a LessonRepository and a
 * DownloadCounter.
 */
public final class ContextSessionFactory implements dagger.internal.Factory<DownloadLessonTaskFactoryImpl> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<LessonRepository> lessonRepositoryProvider;

  private final javax.inject.Provider<DownloadCounter> sessionProvider;

  public ContextSessionFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LessonRepository> lessonRepositoryProvider,
      javax.inject.Provider<DownloadCounter> sessionProvider) {
    this.contextProvider = contextProvider;
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DownloadLessonTaskFactoryImpl get() {
    // All three providers are passed through unresolved; they are resolved only inside
    // newInstance.
    return newInstance(contextProvider, lessonRepositoryProvider, sessionProvider);
  }

  public static ContextSessionFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LessonRepository> lessonRepositoryProvider,
      javax.inject.Provider<DownloadCounter> sessionProvider) {
    return new ContextSessionFactory(contextProvider, lessonRepositoryProvider, sessionProvider);
  }

  public static DownloadLessonTaskFactoryImpl newInstance(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LessonRepository> lessonRepositoryProvider,
      javax.inject.Provider<DownloadCounter> sessionProvider) {
    // The providers are resolved left to right in constructor argument order, so reordering the
    // parameters changes which provider is resolved first. Each call creates a new DownloadLessonTaskFactoryImpl.
    return new DownloadLessonTaskFactoryImpl(
        contextProvider.get(), lessonRepositoryProvider.get(), sessionProvider.get());
  }
}
