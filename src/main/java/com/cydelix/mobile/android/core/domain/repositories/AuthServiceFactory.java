/*
 * Builds AuthServiceImpl instances from a repository provider and a stored-Auth preference
 * provider, in the shape of a Dagger Factory. create wraps the two providers, get builds one
 * service per call, and provideInstance does the same build without a factory object.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.data.auth.AuthRepository;
import com.cydelix.mobile.android.core.data.entities.Auth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthServiceFactory implements Factory<AuthServiceImpl> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<Preference<Auth>> cacheProvider;

  public AuthServiceFactory(
      Provider<AuthRepository> repositoryProvider,
      Provider<Preference<Auth>> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AuthServiceImpl get() {
    // Each call asks both providers again, so whether services share a repository or preference
    // depends on how those providers are scoped.
    return new AuthServiceImpl(repositoryProvider.get(), cacheProvider.get());
  }

  public static AuthServiceImpl provideInstance(
      Provider<AuthRepository> repositoryProvider,
      Provider<Preference<Auth>> cacheProvider) {
    return new AuthServiceImpl(repositoryProvider.get(), cacheProvider.get());
  }

  public static AuthServiceFactory create(
      Provider<AuthRepository> repositoryProvider,
      Provider<Preference<Auth>> cacheProvider) {
    return new AuthServiceFactory(repositoryProvider, cacheProvider);
  }
}
