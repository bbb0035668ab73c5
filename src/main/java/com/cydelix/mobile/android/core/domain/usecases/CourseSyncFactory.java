/*
 * Assembles GetSkusForCurrentLearnLanguageUseCaseImpl for Dagger from four providers: a String,
 * the LanguageCombinationSource, the UserService and the SkusService. get() routes through the
 * static newInstance, which resolves every provider at that moment and passes the values in that
 * order. No instance is cached, so each get() yields a new object.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.skus.SkusService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSyncFactory implements Factory<GetSkusForCurrentLearnLanguageUseCaseImpl> {
  /**
   * The String value comes from whatever binding the component supplies for String. This factory
   * never reads or checks it.
   */
  private final Provider<String> textProvider;

  private final Provider<LanguageCombinationSource> repositoryProvider;

  /**
   * Despite its name, this provider yields the UserService.
   */
  private final Provider<UserService> courseProvider;

  /**
   * Despite its name, this provider yields the SkusService.
   */
  private final Provider<SkusService> userProvider;

  public CourseSyncFactory(
      Provider<String> textProvider,
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<UserService> courseProvider,
      Provider<SkusService> userProvider) {
    this.textProvider = textProvider;
    this.repositoryProvider = repositoryProvider;
    this.courseProvider = courseProvider;
    this.userProvider = userProvider;
  }

  @Override
  public GetSkusForCurrentLearnLanguageUseCaseImpl get() {
    return newInstance(textProvider, repositoryProvider, courseProvider, userProvider);
  }

  public static CourseSyncFactory create(
      Provider<String> textProvider,
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<UserService> courseProvider,
      Provider<SkusService> userProvider) {
    return new CourseSyncFactory(textProvider, repositoryProvider, courseProvider, userProvider);
  }

  public static GetSkusForCurrentLearnLanguageUseCaseImpl newInstance(
      Provider<String> textProvider, Provider<LanguageCombinationSource> repositoryProvider,
      Provider<UserService> courseProvider, Provider<SkusService> userProvider) {
    // The order is positional: the String, then the language combination source, the user service
    // and the SKU service. Swapping the two service arguments would not compile, because their
    // types differ.
    return new GetSkusForCurrentLearnLanguageUseCaseImpl(
        textProvider.get(), repositoryProvider.get(), courseProvider.get(), userProvider.get());
  }
}
