package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the "app_locale" string preference from the shared preference store.
 */
public final class LocalePreferenceFactory implements Factory<f<String>> {
  private final Provider<h> preferenceStoreProvider;

  public LocalePreferenceFactory(Provider<h> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public f<String> get() {
    return provideAppLocalePreference(preferenceStoreProvider.get());
  }

  public static f<String> provideFrom(Provider<h> preferenceStoreProvider) {
    return provideAppLocalePreference(preferenceStoreProvider.get());
  }

  public static LocalePreferenceFactory create(
      Provider<h> preferenceStoreProvider) {
    return new LocalePreferenceFactory(preferenceStoreProvider);
  }

  public static f<String> provideAppLocalePreference(h preferenceStore) {
    return Preconditions.checkNotNull(DataModule.provideAppLocalePreference(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
