/*
 * Dagger factory that builds InvalidateUserContentCacheUseCaseImpl from a single GraphStorage
 * provider. It builds a new use case on every get().
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.learnlanguage.local.GraphStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<InvalidateUserContentCacheUseCaseImpl> {
  private final Provider<GraphStorage> storeProvider;

  public LocalStoreFactory(
      Provider<GraphStorage> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public InvalidateUserContentCacheUseCaseImpl get() {
    return newInstance(storeProvider);
  }

  public static LocalStoreFactory create(
      Provider<GraphStorage> storeProvider) {
    return new LocalStoreFactory(storeProvider);
  }

  public static InvalidateUserContentCacheUseCaseImpl newInstance(Provider<GraphStorage> storeProvider) {
    // The storage is resolved from its provider on each call, not when the factory is created.
    return new InvalidateUserContentCacheUseCaseImpl(storeProvider.get());
  }
}
