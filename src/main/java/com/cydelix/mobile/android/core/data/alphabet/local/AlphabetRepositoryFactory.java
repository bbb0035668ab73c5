/*
 * Builds AlphabetRepositoryImpl for dependency injection, taking the DAO from its provider on each
 * get. Each call therefore yields a new repository around whatever DAO the provider hands back.
 */
package com.cydelix.mobile.android.core.data.alphabet.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlphabetRepositoryFactory implements Factory<AlphabetRepositoryImpl> {
  private final Provider<AlphabetDao> alphabetDaoProvider;

  public AlphabetRepositoryFactory(Provider<AlphabetDao> alphabetDaoProvider) {
    this.alphabetDaoProvider = alphabetDaoProvider;
  }

  @Override
  public AlphabetRepositoryImpl get() {
    return provideInstance(alphabetDaoProvider);
  }

  public static AlphabetRepositoryImpl provideInstance(Provider<AlphabetDao> alphabetDaoProvider) {
    return new AlphabetRepositoryImpl(alphabetDaoProvider.get());
  }

  public static AlphabetRepositoryFactory create(Provider<AlphabetDao> alphabetDaoProvider) {
    return new AlphabetRepositoryFactory(alphabetDaoProvider);
  }
}
