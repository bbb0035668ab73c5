/*
 * Binds a Preference<Boolean> produced by DataModule.provideSoundFeedbackPreference from the
 * injected RxSharedPreferences. Every get() reads the provider and builds the preference again.
 * The static methods let generated component code call the chain directly without holding a
 * factory.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingFlagFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public OnboardingFlagFactory(Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideInstance(rxPreferencesProvider);
  }

  public static Preference<Boolean> provideInstance(
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    // The provider is read per call, so the store is resolved only when a preference is actually
    // requested.
    return provideOnboardingFlag(rxPreferencesProvider.get());
  }

  public static OnboardingFlagFactory create(Provider<RxSharedPreferences> rxPreferencesProvider) {
    return new OnboardingFlagFactory(rxPreferencesProvider);
  }

  public static Preference<Boolean> provideOnboardingFlag(RxSharedPreferences rxPreferences) {
    // checkNotNull converts a null from DataModule into a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideSoundFeedbackPreference(rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
