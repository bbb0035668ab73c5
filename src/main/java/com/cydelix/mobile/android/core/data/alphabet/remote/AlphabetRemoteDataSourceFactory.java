/*
 * Builds AlphabetRemoteDataSourceImpl for dependency injection, taking the API from its provider
 * on each get call, so every call returns a new data source rather than a shared one.
 */
package com.cydelix.mobile.android.core.data.alphabet.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlphabetRemoteDataSourceFactory implements Factory<AlphabetRemoteDataSourceImpl> {
  private final Provider<AlphabetApi> apiProvider;

  public AlphabetRemoteDataSourceFactory(Provider<AlphabetApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AlphabetRemoteDataSourceImpl get() {
    return provideInstance(apiProvider);
  }

  public static AlphabetRemoteDataSourceImpl provideInstance(Provider<AlphabetApi> apiProvider) {
    return new AlphabetRemoteDataSourceImpl(apiProvider.get());
  }

  public static AlphabetRemoteDataSourceFactory create(Provider<AlphabetApi> apiProvider) {
    return new AlphabetRemoteDataSourceFactory(apiProvider);
  }
}
