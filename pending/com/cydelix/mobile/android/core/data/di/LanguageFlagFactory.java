package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for a boolean preference taken from
 * DataModule.provideStagingEnvironmentPreference.
 */
public final class LanguageFlagFactory implements Factory<f<Boolean>> {
  private final Provider<h> rxPreferencesProvider;

  public LanguageFlagFactory(Provider<h> rxPreferencesProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public f<Boolean> get() {
    return provideInstance(rxPreferencesProvider);
  }

  public static f<Boolean> provideInstance(
      Provider<h> rxPreferencesProvider) {
    return provideLanguageFlag(rxPreferencesProvider.get());
  }

  public static LanguageFlagFactory create(Provider<h> rxPreferencesProvider) {
    return new LanguageFlagFactory(rxPreferencesProvider);
  }

  public static f<Boolean> provideLanguageFlag(h rxPreferences) {
    // Throws NullPointerException with this message if DataModule returns null.
    return Preconditions.checkNotNull(DataModule.provideStagingEnvironmentPreference(rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
