/*
 * Dagger factory that builds a LearnLanguagesRepositoryImpl around a LearnLanguagesRepository
 * obtained from its provider.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.learnlanguages.LearnLanguagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnLanguagesRepositoryFactory
  implements Factory<LearnLanguagesRepositoryImpl> {
  private final Provider<LearnLanguagesRepository> repositoryProvider;

  public LearnLanguagesRepositoryFactory(
    Provider<LearnLanguagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LearnLanguagesRepositoryImpl get() {
    // Every call creates a new wrapper and resolves the provider again.
    return newInstance(repositoryProvider);
  }

  public static LearnLanguagesRepositoryImpl newInstance(
    Provider<LearnLanguagesRepository> repositoryProvider) {
    return new LearnLanguagesRepositoryImpl(repositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it, so the repository is fetched only when get runs.
   */
  public static LearnLanguagesRepositoryFactory create(
    Provider<LearnLanguagesRepository> repositoryProvider) {
    return new LearnLanguagesRepositoryFactory(repositoryProvider);
  }
}
