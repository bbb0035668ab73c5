/*
 * Supplies a User Preference built by ServiceProviders.provideUser from the injected
 * RxSharedPreferences. The Preference object is returned, not a User, so consumers read or write
 * the stored user through it when they need to.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.cydelix.mobile.android.core.data.entities.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OptionalUserFactory implements Factory {
  private final Provider<RxSharedPreferences> clientProvider;

  public OptionalUserFactory(Provider<RxSharedPreferences> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Preference<User> provide() {
    return provideInstance(clientProvider);
  }

  public static Preference<User> provideInstance(Provider<RxSharedPreferences> clientProvider) {
    // The preferences wrapper is resolved on every call, and nothing is cached here.
    return provideOptionalUser(clientProvider.get());
  }

  public static Preference<User> provideOptionalUser(RxSharedPreferences client) {
    // A null Preference throws a NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceProviders.provideUser(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OptionalUserFactory create(Provider<RxSharedPreferences> clientProvider) {
    return new OptionalUserFactory(clientProvider);
  }
}
