/*
 * Builds ClientConfigServiceImpl around a repository provider following the Dagger Factory
 * pattern: create stores the provider, get builds a new service per call, and provideInstance does
 * the same statically.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.clientconfig.ClientConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientConfigServiceFactory implements Factory<ClientConfigServiceImpl> {
  private final Provider<ClientConfigRepository> repositoryProvider;

  public ClientConfigServiceFactory(Provider<ClientConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClientConfigServiceImpl get() {
    // The provider is asked again on every call, so repository sharing follows that provider's
    // scope.
    return new ClientConfigServiceImpl(repositoryProvider.get());
  }

  public static ClientConfigServiceImpl provideInstance(
      Provider<ClientConfigRepository> repositoryProvider) {
    return new ClientConfigServiceImpl(repositoryProvider.get());
  }

  public static ClientConfigServiceFactory create(
      Provider<ClientConfigRepository> repositoryProvider) {
    return new ClientConfigServiceFactory(repositoryProvider);
  }
}
