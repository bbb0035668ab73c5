/*
 * Dagger-style factory that builds a new SkuRepository from the provided SkusService on every
 * provide or newInstance call.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.skus.SkusService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SkuRepositoryFactory implements Factory {
  private final Provider<SkusService> store;

  public SkuRepositoryFactory(Provider<SkusService> store) {
    this.store = store;
  }

  /**
   * Raw Factory, so get returns Object and forwards to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public SkuRepository provide() {
    return newInstance(store);
  }

  public static SkuRepositoryFactory create(Provider<SkusService> store) {
    return new SkuRepositoryFactory(store);
  }

  public static SkuRepository newInstance(Provider<SkusService> store) {
    return new SkuRepository(store.get());
  }
}
