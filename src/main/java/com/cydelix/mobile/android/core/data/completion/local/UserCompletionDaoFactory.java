/*
 * Supplies CompletionsLocalStorageImpl for dependency injection by wrapping the CompletionsDao
 * taken from the held provider. Each get builds a new wrapper, and create builds the factory from
 * a provider.
 */
package com.cydelix.mobile.android.core.data.completion.local;

public final class UserCompletionDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<CompletionsDao> daoProvider;

  public UserCompletionDaoFactory(javax.inject.Provider<CompletionsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CompletionsLocalStorageImpl get() {
    return provideDao(daoProvider);
  }

  public static CompletionsLocalStorageImpl provideDao(
      javax.inject.Provider<CompletionsDao> daoProvider) {
    // The DAO is fetched when each storage object is built, not when the factory is created.
    return new CompletionsLocalStorageImpl(daoProvider.get());
  }

  public static UserCompletionDaoFactory create(javax.inject.Provider<CompletionsDao> daoProvider) {
    return new UserCompletionDaoFactory(daoProvider);
  }
}
