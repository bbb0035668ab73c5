/*
 * Supplies the app locale string preference stored under the "app_locale" key. Each get() or
 * provideFrom() call obtains the RxSharedPreferences store from the provider and passes it to
 * provideAppLocalePreference, which delegates to DataModule.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalePreferenceFactory implements Factory<Preference<String>> {
  private final Provider<RxSharedPreferences> preferenceStoreProvider;

  public LocalePreferenceFactory(Provider<RxSharedPreferences> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAppLocalePreference(preferenceStoreProvider.get());
  }

  public static Preference<String> provideFrom(Provider<RxSharedPreferences> preferenceStoreProvider) {
    return provideAppLocalePreference(preferenceStoreProvider.get());
  }

  public static LocalePreferenceFactory create(
      Provider<RxSharedPreferences> preferenceStoreProvider) {
    return new LocalePreferenceFactory(preferenceStoreProvider);
  }

  public static Preference<String> provideAppLocalePreference(RxSharedPreferences preferenceStore) {
    // DataModule requests this key without an explicit default, so the library's own string
    // default applies when nothing is stored. A null Preference throws NullPointerException here.
    return Preconditions.checkNotNull(DataModule.provideAppLocalePreference(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
