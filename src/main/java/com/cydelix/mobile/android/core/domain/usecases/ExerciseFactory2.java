/*
 * Builds AutomaticDownloadLessonUseCase for Dagger from five providers. These are the
 * LanguageCombinationSource, AuthService, DownloadLessonUseCase, LessonRepository and
 * ContentDownloadEvents. get() calls the static newInstance, which resolves each provider when
 * called and passes the results to the constructor in that order. create() only stores the
 * providers, so no dependency is looked up until the first get().
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseFactory2 implements Factory<AutomaticDownloadLessonUseCase> {
  private final Provider<LanguageCombinationSource> repositoryProvider;

  private final Provider<AuthService> configProvider;

  /**
   * This provider yields another use case, not a cache, so this use case depends on a
   * DownloadLessonUseCase resolved at construction time.
   */
  private final Provider<DownloadLessonUseCase> cacheProvider;

  /**
   * Despite the name, this yields the LessonRepository.
   */
  private final Provider<LessonRepository> userProvider;

  /**
   * Supplies the ContentDownloadEvents instance handed to the use case as its last constructor
   * argument.
   */
  private final Provider<ContentDownloadEvents> analyticsProvider;

  public ExerciseFactory2(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<DownloadLessonUseCase> cacheProvider,
      Provider<LessonRepository> userProvider,
      Provider<ContentDownloadEvents> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AutomaticDownloadLessonUseCase get() {
    return newInstance(repositoryProvider, configProvider, cacheProvider, userProvider,
        analyticsProvider);
  }

  public static ExerciseFactory2 create(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<DownloadLessonUseCase> cacheProvider,
      Provider<LessonRepository> userProvider,
      Provider<ContentDownloadEvents> analyticsProvider) {
    return new ExerciseFactory2(repositoryProvider, configProvider, cacheProvider, userProvider,
        analyticsProvider);
  }

  public static AutomaticDownloadLessonUseCase newInstance(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<DownloadLessonUseCase> cacheProvider,
      Provider<LessonRepository> userProvider,
      Provider<ContentDownloadEvents> analyticsProvider) {
    // Arguments are positional: language source, auth, download use case, lesson repository,
    // events. Reordering them would need the constructor to change as well.
    return new AutomaticDownloadLessonUseCase(repositoryProvider.get(), configProvider.get(),
        cacheProvider.get(), userProvider.get(), analyticsProvider.get());
  }
}
