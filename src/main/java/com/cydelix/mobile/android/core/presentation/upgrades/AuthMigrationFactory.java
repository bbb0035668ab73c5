/*
 * Dagger-style factory that builds a new AuthMigration on each request from the provided context,
 * Auth preference and user-data clearer. get returns Object because of the raw Factory type and
 * forwards to the typed provide.
 */
package com.cydelix.mobile.android.core.presentation.upgrades;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.domain.usecases.UserDataClearer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthMigrationFactory implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<Preference<Auth>> authStoreProvider;
  private final Provider<UserDataClearer> loginServiceProvider;

  public AuthMigrationFactory(Provider<Context> contextProvider,
                              Provider<Preference<Auth>> authStoreProvider,
                              Provider<UserDataClearer> loginServiceProvider) {
    this.contextProvider = contextProvider;
    this.authStoreProvider = authStoreProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public AuthMigration provide() {
    // Nothing is cached, so each call yields a fresh migration with freshly resolved dependencies.
    return newInstance(contextProvider, authStoreProvider, loginServiceProvider);
  }

  public static AuthMigrationFactory create(Provider<Context> contextProvider,
                                            Provider<Preference<Auth>> authStoreProvider,
                                            Provider<UserDataClearer> loginServiceProvider) {
    return new AuthMigrationFactory(contextProvider, authStoreProvider, loginServiceProvider);
  }

  public static AuthMigration newInstance(Provider<Context> contextProvider, Provider<Preference<Auth>> authStoreProvider, Provider<UserDataClearer> loginServiceProvider) {
    // AuthMigration's constructor is package-private, so this call compiles only from within the
    // same package.
    return new AuthMigration(contextProvider.get(), authStoreProvider.get(), loginServiceProvider.get());
  }
}
