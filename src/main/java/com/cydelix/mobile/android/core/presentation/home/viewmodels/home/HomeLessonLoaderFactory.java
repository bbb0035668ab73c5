/*
 * Supplies HomeViewObservableFactory objects through Dagger's Factory interface from six
 * providers. Two of them yield the types that DefaultStateFactory and HomeStateProviderFactory
 * build: HomeViewModelTransformerFactory and HomeViewConsumerFactory. The providers are stored
 * unresolved. Each get() resolves all six again and constructs a new HomeViewObservableFactory, so
 * nothing built here is shared between calls.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home;

import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.domain.usecases.ActiveCourseLessonsContextUseCase;
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StatisticsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeLessonLoaderFactory implements Factory {
  private final Provider<ActiveCourseLessonsContextUseCase> sessionRepository;

  private final Provider<StatisticsUseCase> courseSource;

  private final Provider<IsUserPremiumUseCase> userProfileRepository;

  private final Provider<UserService> lessonRepository;

  private final Provider<HomeViewModelTransformerFactory> homeState;

  private final Provider<HomeViewConsumerFactory> lessonCache;

  public HomeLessonLoaderFactory(Provider<ActiveCourseLessonsContextUseCase> sessionRepository,
      Provider<StatisticsUseCase> courseSource,
      Provider<IsUserPremiumUseCase> userProfileRepository,
      Provider<UserService> lessonRepository,
      Provider<HomeViewModelTransformerFactory> homeState,
      Provider<HomeViewConsumerFactory> lessonCache) {
    this.sessionRepository = sessionRepository;
    this.courseSource = courseSource;
    this.userProfileRepository = userProfileRepository;
    this.lessonRepository = lessonRepository;
    this.homeState = homeState;
    this.lessonCache = lessonCache;
  }

  /**
   * Instance-side entry that forwards the stored providers to the static newInstance, so both
   * paths build the object the same way.
   */
  public HomeViewObservableFactory provideLessonLoader() {
    return newInstance(sessionRepository, courseSource, userProfileRepository, lessonRepository, homeState, lessonCache);
  }

  public static HomeViewObservableFactory newInstance(
      Provider<ActiveCourseLessonsContextUseCase> sessionRepository,
      Provider<StatisticsUseCase> courseSource,
      Provider<IsUserPremiumUseCase> userProfileRepository,
      Provider<UserService> lessonRepository,
      Provider<HomeViewModelTransformerFactory> homeState,
      Provider<HomeViewConsumerFactory> lessonCache) {
    // The providers are called left to right in argument order, each once per build. An exception
    // from any of them aborts the build before the constructor runs.
    return new HomeViewObservableFactory(sessionRepository.get(), courseSource.get(), userProfileRepository.get(), lessonRepository.get(), homeState.get(), lessonCache.get());
  }

  public static HomeLessonLoaderFactory create(
      Provider<ActiveCourseLessonsContextUseCase> sessionRepository,
      Provider<StatisticsUseCase> courseSource,
      Provider<IsUserPremiumUseCase> userProfileRepository,
      Provider<UserService> lessonRepository,
      Provider<HomeViewModelTransformerFactory> homeState,
      Provider<HomeViewConsumerFactory> lessonCache) {
    // Only wraps the providers. No provider is called until get() or provideLessonLoader() runs.
    return new HomeLessonLoaderFactory(sessionRepository, courseSource, userProfileRepository, lessonRepository, homeState, lessonCache);
  }

  @Override
  public Object get() {
    // Dagger's Factory contract. No caching, so every call returns a fresh
    // HomeViewObservableFactory.
    return provideLessonLoader();
  }
}
