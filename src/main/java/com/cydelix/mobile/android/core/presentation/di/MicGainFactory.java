/*
 * Supplies the mic gain Preference<Integer> for the injector: the RxSharedPreferences is fetched
 * at call time and passed to PreferenceAccessors.micGain, and a null result is rejected.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MicGainFactory implements Factory<Preference<Integer>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public MicGainFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Integer> get() {
    return provideMicGain(preferencesProvider);
  }

  public static Preference<Integer> provideMicGain(Provider<RxSharedPreferences> preferencesProvider) {
    // Resolves the provider once per call and defers to the overload that takes the value.
    return provideMicGain(preferencesProvider.get());
  }

  public static MicGainFactory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new MicGainFactory(preferencesProvider);
  }

  public static Preference<Integer> provideMicGain(RxSharedPreferences preferences) {
    // A null from the accessor throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        PreferenceAccessors.micGain(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
