/*
 * Dagger factory that creates a LearnLanguagesRepositoryImpl around a LearnLanguagesApi from the
 * provider on each get(). Being in the same package lets it use the implementation's
 * package-private constructor.
 */
package com.cydelix.mobile.android.core.data.learnlanguages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnLanguagesRepositoryFactory
    implements Factory<LearnLanguagesRepositoryImpl> {
  private final Provider<LearnLanguagesApi> provider;

  @Override
  public LearnLanguagesRepositoryImpl get() {
    return provideRepository();
  }

  public LearnLanguagesRepositoryFactory(Provider<LearnLanguagesApi> provider) {
    this.provider = provider;
  }

  public LearnLanguagesRepositoryImpl provideRepository() {
    return provideRepositoryFrom(provider);
  }

  /**
   * Static form needing no factory instance; it resolves the API when called and returns a new
   * repository.
   */
  public static LearnLanguagesRepositoryImpl provideRepositoryFrom(
      Provider<LearnLanguagesApi> provider) {
    return new LearnLanguagesRepositoryImpl(provider.get());
  }

  public static LearnLanguagesRepositoryFactory create(Provider<LearnLanguagesApi> provider) {
    return new LearnLanguagesRepositoryFactory(provider);
  }
}
