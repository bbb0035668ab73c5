/*
 * Produces GetTutorialUseCaseImpl for Dagger from providers of LanguageCombinationSource,
 * AuthService and LessonRepository. get() passes the providers to the static newInstance.
 * newInstance resolves each one at call time and calls the constructor in that order. No instance
 * is kept, so repeated get() calls give separate use cases.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonSessionFactory2 implements Factory<GetTutorialUseCaseImpl> {
  private final Provider<LanguageCombinationSource> repositoryProvider;

  /**
   * Despite the name, this yields the AuthService.
   */
  private final Provider<AuthService> configProvider;

  /**
   * Provides the LessonRepository passed as the third constructor argument.
   */
  private final Provider<LessonRepository> lessonProvider;

  public LessonSessionFactory2(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<LessonRepository> lessonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.lessonProvider = lessonProvider;
  }

  @Override
  public GetTutorialUseCaseImpl get() {
    return newInstance(repositoryProvider, configProvider, lessonProvider);
  }

  public static LessonSessionFactory2 create(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<LessonRepository> lessonProvider) {
    return new LessonSessionFactory2(repositoryProvider, configProvider, lessonProvider);
  }

  public static GetTutorialUseCaseImpl newInstance(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider, Provider<LessonRepository> lessonProvider) {
    // The arguments are positional and typed differently, so a reorder would fail to compile
    // rather than silently swap dependencies.
    return new GetTutorialUseCaseImpl(
        repositoryProvider.get(), configProvider.get(), lessonProvider.get());
  }
}
