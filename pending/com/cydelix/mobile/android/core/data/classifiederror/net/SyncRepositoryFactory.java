package com.cydelix.mobile.android.core.data.classifiederror.net;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates SyncRepository around an ItemErrorsApi despite the field name, which suggests local
 * storage.
 */
public final class SyncRepositoryFactory implements Factory<SyncRepository> {
  private final Provider<ItemErrorsApi> localStoreProvider;

  public SyncRepositoryFactory(Provider<ItemErrorsApi> localStoreProvider) {
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public SyncRepository get() {
    return provideInstance(localStoreProvider);
  }

  public static SyncRepositoryFactory create(Provider<ItemErrorsApi> localStoreProvider) {
    return new SyncRepositoryFactory(localStoreProvider);
  }

  /**
   * A fresh repository is built per call; sharing depends on the provider's scope.
   */
  public static SyncRepository provideInstance(Provider<ItemErrorsApi> localStoreProvider) {
    return new SyncRepository(localStoreProvider.get());
  }
}
