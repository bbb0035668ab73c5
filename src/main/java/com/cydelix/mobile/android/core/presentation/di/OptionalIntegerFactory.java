/*
 * Supplies an Integer Preference built by ServiceProviders.provideVersionCode from the injected
 * RxSharedPreferences. The Preference object itself is returned, not its current value, so
 * consumers read or write the stored number later through it.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OptionalIntegerFactory implements Factory {
  private final Provider<RxSharedPreferences> clientProvider;

  public OptionalIntegerFactory(Provider<RxSharedPreferences> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Preference<Integer> provide() {
    return provideInstance(clientProvider);
  }

  public static Preference<Integer> provideInstance(Provider<RxSharedPreferences> clientProvider) {
    // The preferences wrapper is fetched again on every call, and no Preference is cached here.
    return provideOptionalInteger(clientProvider.get());
  }

  public static Preference<Integer> provideOptionalInteger(RxSharedPreferences client) {
    // A null Preference throws a NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceProviders.provideVersionCode(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OptionalIntegerFactory create(Provider<RxSharedPreferences> clientProvider) {
    return new OptionalIntegerFactory(clientProvider);
  }
}
