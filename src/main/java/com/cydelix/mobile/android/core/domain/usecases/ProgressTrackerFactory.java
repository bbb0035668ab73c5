/*
 * Dagger factory that builds GetUserUseCaseImpl from a UserService provider. It builds a new
 * instance on each get().
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressTrackerFactory implements Factory<GetUserUseCaseImpl> {
  /**
   * Despite the name, this yields the UserService.
   */
  private final Provider<UserService> progressProvider;

  public ProgressTrackerFactory(
      Provider<UserService> progressProvider) {
    this.progressProvider = progressProvider;
  }

  @Override
  public GetUserUseCaseImpl get() {
    return newInstance(progressProvider);
  }

  public static ProgressTrackerFactory create(
      Provider<UserService> progressProvider) {
    return new ProgressTrackerFactory(progressProvider);
  }

  public static GetUserUseCaseImpl newInstance(Provider<UserService> progressProvider) {
    // The service is resolved here, at call time, rather than in the constructor.
    return new GetUserUseCaseImpl(progressProvider.get());
  }
}
