/*
 * Builds UserAlphabetRepositoryImpl from an alphabet remote data source and an alphabet
 * repository, as a Dagger Factory: create wraps the providers, get builds one per call, and
 * provideInstance does the same from providers given directly.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.alphabet.local.AlphabetRepository;
import com.cydelix.mobile.android.core.data.alphabet.remote.AlphabetRemoteDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalDataServiceFactory implements Factory<UserAlphabetRepositoryImpl> {
  /**
   * Supplies the AlphabetRemoteDataSource, the constructor's first argument.
   */
  private final Provider<AlphabetRemoteDataSource> primaryStoreProvider;

  /**
   * Supplies the AlphabetRepository, the constructor's second argument.
   */
  private final Provider<AlphabetRepository> secondaryStoreProvider;

  public LocalDataServiceFactory(
      Provider<AlphabetRemoteDataSource> primaryStoreProvider,
      Provider<AlphabetRepository> secondaryStoreProvider) {
    this.primaryStoreProvider = primaryStoreProvider;
    this.secondaryStoreProvider = secondaryStoreProvider;
  }

  @Override
  public UserAlphabetRepositoryImpl get() {
    // Both providers are queried on every call, so sharing of the two stores follows their scope.
    return new UserAlphabetRepositoryImpl(
        primaryStoreProvider.get(), secondaryStoreProvider.get());
  }

  public static UserAlphabetRepositoryImpl provideInstance(
      Provider<AlphabetRemoteDataSource> primaryStoreProvider,
      Provider<AlphabetRepository> secondaryStoreProvider) {
    return new UserAlphabetRepositoryImpl(
        primaryStoreProvider.get(), secondaryStoreProvider.get());
  }

  public static LocalDataServiceFactory create(
      Provider<AlphabetRemoteDataSource> primaryStoreProvider,
      Provider<AlphabetRepository> secondaryStoreProvider) {
    return new LocalDataServiceFactory(primaryStoreProvider, secondaryStoreProvider);
  }
}
