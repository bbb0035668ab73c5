/*
 * Dagger factory for StorageDirectoriesImpl. It keeps a Context provider and builds a new instance
 * on every get().
 */
package com.cydelix.mobile.android.core.data.storage;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageDirectoriesImpl_Factory implements Factory<StorageDirectoriesImpl> {
  private final Provider<Context> contextProvider;

  public StorageDirectoriesImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageDirectoriesImpl get() {
    return provideInstance(contextProvider);
  }

  /**
   * Only stores the provider; no Context is requested until an instance is built.
   */
  public static StorageDirectoriesImpl_Factory create(Provider<Context> contextProvider) {
    return new StorageDirectoriesImpl_Factory(contextProvider);
  }

  public static StorageDirectoriesImpl provideInstance(Provider<Context> contextProvider) {
    // Asks for a Context on each call and hands it to the package-private constructor.
    return new StorageDirectoriesImpl(contextProvider.get());
  }
}
