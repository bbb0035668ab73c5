package com.cydelix.mobile.android.core.data.activecourse;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ActiveCourseRepositoryImpl on every get(), reading the api
 * provider each time. No instance is kept here. The static provideInstance and create let
 * generated component code build the repository or the factory without extra wiring.
 */
public final class ActiveCourseRepositoryFactory implements Factory<ActiveCourseRepositoryImpl> {
  private final Provider<ActiveCourseApi> apiProvider;

  public ActiveCourseRepositoryFactory(Provider<ActiveCourseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ActiveCourseRepositoryImpl get() {
    return provideInstance(apiProvider);
  }

  public static ActiveCourseRepositoryImpl provideInstance(
      Provider<ActiveCourseApi> apiProvider) {
    // The provider is read per construction, so any reuse of the api instance depends on how that
    // provider is bound.
    return new ActiveCourseRepositoryImpl(apiProvider.get());
  }

  public static ActiveCourseRepositoryFactory create(Provider<ActiveCourseApi> apiProvider) {
    return new ActiveCourseRepositoryFactory(apiProvider);
  }
}
