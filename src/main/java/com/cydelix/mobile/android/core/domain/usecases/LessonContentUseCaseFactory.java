/*
 * Builds LessonContentUseCase objects as a dagger Factory from six providers: an Android Context,
 * a LanguageCombinationSource, an AuthService, a LearningDataSource, a MediaRepository and a
 * LessonRepository. The constructor and create only store the providers. get goes through provide
 * to newInstance, which calls every provider once and passes the six results to the use case
 * constructor in parameter order. Because nothing else is kept, each get yields a new use case,
 * while sharing of its dependencies depends on the providers.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import android.content.Context;

import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.core.data.completion.local.LearningDataSource;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonContentUseCaseFactory implements Factory<LessonContentUseCase> {
  /**
   * Provides the Android Context given to each use case. Which Context it is, and so how long it
   * lives, is decided by whoever supplies this provider.
   */
  private final Provider<Context> contextProvider;
  private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<LearningDataSource> learningDataSourceProvider;
  private final Provider<MediaRepository> mediaRepositoryProvider;
  /**
   * Last of the six providers, resolved after all the others when a use case is built.
   */
  private final Provider<LessonRepository> lessonRepositoryProvider;


  /**
   * Stores the six providers without resolving them; no dependency is touched until get is called.
   */
  public LessonContentUseCaseFactory(final Provider<Context> contextProvider, final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<LearningDataSource> learningDataSourceProvider, final Provider<MediaRepository> mediaRepositoryProvider, final Provider<LessonRepository> lessonRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.languageCombinationSourceProvider = languageCombinationSourceProvider;
    this.authServiceProvider = authServiceProvider;
    this.learningDataSourceProvider = learningDataSourceProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.lessonRepositoryProvider = lessonRepositoryProvider;
  }

  /**
   * Each call builds a separate use case.
   */
  @Override public LessonContentUseCase get() {
    return provide();
  }

  public LessonContentUseCase provide() {
    return newInstance(contextProvider, languageCombinationSourceProvider, authServiceProvider, learningDataSourceProvider, mediaRepositoryProvider, lessonRepositoryProvider);
  }

  public static LessonContentUseCase newInstance(final Provider<Context> contextProvider, final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<LearningDataSource> learningDataSourceProvider, final Provider<MediaRepository> mediaRepositoryProvider, final Provider<LessonRepository> lessonRepositoryProvider) {
    // Java evaluates these calls left to right, so the Context is fetched first and the lesson
    // repository last. An exception from any provider stops construction there and reaches the
    // caller of get.
    return new LessonContentUseCase(contextProvider.get(), languageCombinationSourceProvider.get(), authServiceProvider.get(), learningDataSourceProvider.get(), mediaRepositoryProvider.get(), lessonRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor.
   */
  public static LessonContentUseCaseFactory create(final Provider<Context> contextProvider, final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<LearningDataSource> learningDataSourceProvider, final Provider<MediaRepository> mediaRepositoryProvider, final Provider<LessonRepository> lessonRepositoryProvider) {
    return new LessonContentUseCaseFactory(contextProvider, languageCombinationSourceProvider, authServiceProvider, learningDataSourceProvider, mediaRepositoryProvider, lessonRepositoryProvider);
  }
}
