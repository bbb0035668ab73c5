/*
 * Dagger factory for ClientConfigRepositoryImpl. It keeps the api provider and builds a new
 * repository on every get().
 */
package com.cydelix.mobile.android.core.data.clientconfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientConfigRepositoryImpl_Factory implements Factory<ClientConfigRepositoryImpl> {
  private final Provider<ClientConfigApi> apiProvider;

  public ClientConfigRepositoryImpl_Factory(Provider<ClientConfigApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ClientConfigRepositoryImpl get() {
    return provideInstance(apiProvider);
  }

  /**
   * Stores the provider only; no ClientConfigApi is requested until an instance is built.
   */
  public static ClientConfigRepositoryImpl_Factory create(Provider<ClientConfigApi> apiProvider) {
    return new ClientConfigRepositoryImpl_Factory(apiProvider);
  }

  public static ClientConfigRepositoryImpl provideInstance(Provider<ClientConfigApi> apiProvider) {
    // Asks the provider for an api per call and passes it to the package-private constructor.
    return new ClientConfigRepositoryImpl(apiProvider.get());
  }
}
