/*
 * Dagger-style factory that turns a Config into MediaStorage through AppModule.provideRepository.
 * Each get pulls the Config from its provider and builds new storage. A null from the module
 * raises NullPointerException with the fixed message.
 */
package com.cydelix.mobile.android.core.common.di;

import com.cydelix.mobile.android.commons.media.config.Config;
import com.cydelix.mobile.android.media.storage.MediaStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<MediaStorage> {
  private final Provider<Config> storeProviderRepo;

  public RepositoryFactory(Provider<Config> storeProviderRepo) {
    this.storeProviderRepo = storeProviderRepo;
  }

  @Override
  public MediaStorage get() {
    return provideRepositoryFor(storeProviderRepo);
  }

  public static RepositoryFactory create(
      Provider<Config> storeProviderRepo) {
    return new RepositoryFactory(storeProviderRepo);
  }

  /**
   * Used by get; the provider is consulted once per call, and its Config is passed straight to the
   * module.
   */
  public static MediaStorage provideRepositoryFor(
      Provider<Config> storeProviderRepo) {
    return Preconditions.checkNotNull(AppModule.provideRepository(storeProviderRepo.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same null check for callers that already hold a Config, bypassing the provider entirely.
   */
  public static MediaStorage proxyProvideRepository(Config localStore) {
    return Preconditions.checkNotNull(AppModule.provideRepository(localStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
