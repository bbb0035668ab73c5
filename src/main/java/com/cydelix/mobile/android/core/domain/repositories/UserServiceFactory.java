/*
 * Builds UserServiceImpl from a user repository provider and a stored-User preference provider in
 * the Dagger Factory shape: create keeps the providers, get builds a new service each call, and
 * provideInstance does the same from providers passed directly.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.data.user.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserServiceFactory implements Factory<UserServiceImpl> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<Preference<User>> cacheProvider;

  public UserServiceFactory(
      Provider<UserRepository> repositoryProvider,
      Provider<Preference<User>> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public UserServiceImpl get() {
    // Both providers are asked again on each call, so a shared preference depends on that
    // provider's scope.
    return new UserServiceImpl(repositoryProvider.get(), cacheProvider.get());
  }

  public static UserServiceImpl provideInstance(
      Provider<UserRepository> repositoryProvider,
      Provider<Preference<User>> cacheProvider) {
    return new UserServiceImpl(repositoryProvider.get(), cacheProvider.get());
  }

  public static UserServiceFactory create(
      Provider<UserRepository> repositoryProvider,
      Provider<Preference<User>> cacheProvider) {
    return new UserServiceFactory(repositoryProvider, cacheProvider);
  }
}
