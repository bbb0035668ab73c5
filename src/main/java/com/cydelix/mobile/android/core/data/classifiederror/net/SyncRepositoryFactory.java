/*
 * Dagger factory holding an ItemErrorsApiClient provider. On every get() it builds a new
 * SyncRepository around the client that the provider returns at that moment.
 */
package com.cydelix.mobile.android.core.data.classifiederror.net;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates SyncRepository around an ItemErrorsApiClient despite the field name, which suggests local
 * storage.
 */
public final class SyncRepositoryFactory implements Factory<SyncRepository> {
  private final Provider<ItemErrorsApiClient> localStoreProvider;

  public SyncRepositoryFactory(Provider<ItemErrorsApiClient> localStoreProvider) {
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public SyncRepository get() {
    return provideInstance(localStoreProvider);
  }

  /**
   * Only wraps the provider; nothing is resolved until get() or provideInstance() runs.
   */
  public static SyncRepositoryFactory create(Provider<ItemErrorsApiClient> localStoreProvider) {
    return new SyncRepositoryFactory(localStoreProvider);
  }

  public static SyncRepository provideInstance(Provider<ItemErrorsApiClient> localStoreProvider) {
    // Resolves the client on each call, so repeated calls may share a client only if the provider
    // does.
    return new SyncRepository(localStoreProvider.get());
  }
}
