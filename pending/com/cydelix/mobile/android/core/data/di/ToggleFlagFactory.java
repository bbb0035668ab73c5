package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for a boolean preference taken from DataModule.provideStrictModePreference.
 */
public final class ToggleFlagFactory implements Factory<f<Boolean>> {
  private final Provider<h> rxPreferencesProvider;

  public ToggleFlagFactory(Provider<h> rxPreferencesProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public f<Boolean> get() {
    return provideInstance(rxPreferencesProvider);
  }

  public static f<Boolean> provideInstance(
      Provider<h> rxPreferencesProvider) {
    return provideToggleFlag(rxPreferencesProvider.get());
  }

  public static ToggleFlagFactory create(Provider<h> rxPreferencesProvider) {
    return new ToggleFlagFactory(rxPreferencesProvider);
  }

  public static f<Boolean> provideToggleFlag(h rxPreferences) {
    // Throws NullPointerException with this message if DataModule returns null.
    return Preconditions.checkNotNull(DataModule.provideStrictModePreference(rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
