/*
 * Dagger factory for LessonListLoader. It holds providers for the LanguageCombinationSource,
 * AuthService and UserAlphabetRepository. get() delegates to the static newInstance, which
 * resolves the three providers and calls the loader's package-private constructor. That
 * constructor is why this factory must stay in the same package. create() only stores the
 * providers, and each get() yields a new loader.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.UserAlphabetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonListLoaderFactory implements Factory<LessonListLoader> {
  private final Provider<LanguageCombinationSource> repositoryProvider;

  private final Provider<AuthService> configProvider;

  private final Provider<UserAlphabetRepository> mapperProvider;

  public LessonListLoaderFactory(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<UserAlphabetRepository> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LessonListLoader get() {
    return newInstance(repositoryProvider, configProvider, mapperProvider);
  }

  public static LessonListLoaderFactory create(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<UserAlphabetRepository> mapperProvider) {
    return new LessonListLoaderFactory(repositoryProvider, configProvider, mapperProvider);
  }

  public static LessonListLoader newInstance(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<UserAlphabetRepository> mapperProvider) {
    // The order must match the constructor: repository, auth, alphabet repository.
    return new LessonListLoader(repositoryProvider.get(), configProvider.get(), mapperProvider.get());
  }
}
