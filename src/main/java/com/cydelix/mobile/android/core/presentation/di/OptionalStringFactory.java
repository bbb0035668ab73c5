/*
 * Supplies a String Preference built by ServiceProviders.provideVersionName from the injected
 * RxSharedPreferences. The Preference object is returned rather than its value, so the stored
 * string is read or written later through it.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OptionalStringFactory implements Factory {
  private final Provider<RxSharedPreferences> clientProvider;

  public OptionalStringFactory(Provider<RxSharedPreferences> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Preference<String> provide() {
    return provideInstance(clientProvider);
  }

  public static Preference<String> provideInstance(Provider<RxSharedPreferences> clientProvider) {
    // The preferences wrapper is resolved on each call, and no Preference is cached here.
    return provideOptionalString(clientProvider.get());
  }

  public static Preference<String> provideOptionalString(RxSharedPreferences client) {
    // A null Preference throws a NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceProviders.provideVersionName(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OptionalStringFactory create(Provider<RxSharedPreferences> clientProvider) {
    return new OptionalStringFactory(clientProvider);
  }
}
