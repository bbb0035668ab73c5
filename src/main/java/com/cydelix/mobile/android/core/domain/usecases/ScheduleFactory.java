/*
 * Builds IsUserPremiumUseCaseImpl for Dagger from providers of LanguageCombinationSource,
 * UserService and GraphRepository. get() routes through the static newInstance, which resolves all
 * three at call time and passes them to the constructor in that order. A new use case is created
 * on every call.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleFactory implements Factory<IsUserPremiumUseCaseImpl> {
  private final Provider<LanguageCombinationSource> repositoryProvider;

  /**
   * Despite the name, this yields the UserService.
   */
  private final Provider<UserService> progressProvider;

  /**
   * Despite the name, this yields the GraphRepository, not a clock.
   */
  private final Provider<GraphRepository> clockProvider;

  public ScheduleFactory(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<UserService> progressProvider,
      Provider<GraphRepository> clockProvider) {
    this.repositoryProvider = repositoryProvider;
    this.progressProvider = progressProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public IsUserPremiumUseCaseImpl get() {
    return newInstance(repositoryProvider, progressProvider, clockProvider);
  }

  public static ScheduleFactory create(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<UserService> progressProvider,
      Provider<GraphRepository> clockProvider) {
    return new ScheduleFactory(repositoryProvider, progressProvider, clockProvider);
  }

  public static IsUserPremiumUseCaseImpl newInstance(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<UserService> progressProvider, Provider<GraphRepository> clockProvider) {
    // The order is positional: language source, user service, graph repository.
    return new IsUserPremiumUseCaseImpl(
        repositoryProvider.get(), progressProvider.get(), clockProvider.get());
  }
}
