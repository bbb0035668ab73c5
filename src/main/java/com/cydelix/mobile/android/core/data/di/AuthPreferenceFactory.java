/*
 * Supplies the stored Auth preference for injection. Each get() or provideFrom() call obtains the
 * RxSharedPreferences store from its provider and passes it to provideAuthPreference, which asks
 * DataModule for the "auth" object preference with Auth.DEFAULT as its fallback.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.cydelix.mobile.android.core.data.entities.Auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthPreferenceFactory implements Factory<Preference<Auth>> {
  private final Provider<RxSharedPreferences> preferenceStoreProvider;

  public AuthPreferenceFactory(Provider<RxSharedPreferences> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public Preference<Auth> get() {
    return provideAuthPreference(preferenceStoreProvider.get());
  }

  public static Preference<Auth> provideFrom(Provider<RxSharedPreferences> preferenceStoreProvider) {
    return provideAuthPreference(preferenceStoreProvider.get());
  }

  public static AuthPreferenceFactory create(
      Provider<RxSharedPreferences> preferenceStoreProvider) {
    return new AuthPreferenceFactory(preferenceStoreProvider);
  }

  public static Preference<Auth> provideAuthPreference(RxSharedPreferences preferenceStore) {
    // Preconditions.checkNotNull throws NullPointerException with this message if DataModule
    // returns null, so callers never receive a null Preference.
    return Preconditions.checkNotNull(DataModule.provideAuthPreference(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
