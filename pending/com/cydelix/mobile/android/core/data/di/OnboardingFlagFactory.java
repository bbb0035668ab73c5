package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for a boolean preference taken from DataModule.provideSoundFeedbackPreference.
 */
public final class OnboardingFlagFactory implements Factory<f<Boolean>> {
  private final Provider<h> rxPreferencesProvider;

  public OnboardingFlagFactory(Provider<h> rxPreferencesProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public f<Boolean> get() {
    return provideInstance(rxPreferencesProvider);
  }

  public static f<Boolean> provideInstance(
      Provider<h> rxPreferencesProvider) {
    return provideOnboardingFlag(rxPreferencesProvider.get());
  }

  public static OnboardingFlagFactory create(Provider<h> rxPreferencesProvider) {
    return new OnboardingFlagFactory(rxPreferencesProvider);
  }

  public static f<Boolean> provideOnboardingFlag(h rxPreferences) {
    // Throws NullPointerException with this message if DataModule returns null.
    return Preconditions.checkNotNull(DataModule.provideSoundFeedbackPreference(rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
