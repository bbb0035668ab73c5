/*
 * Binds a Preference<Boolean> built by DataModule.provideStrictModePreference from the injected
 * RxSharedPreferences. get() runs provideInstance and then provideToggleFlag, reading the provider
 * each time. The factory keeps no instance between calls.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToggleFlagFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public ToggleFlagFactory(Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideInstance(rxPreferencesProvider);
  }

  public static Preference<Boolean> provideInstance(
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    // The preferences store is obtained on each call, so the factory can exist before the store
    // does.
    return provideToggleFlag(rxPreferencesProvider.get());
  }

  public static ToggleFlagFactory create(Provider<RxSharedPreferences> rxPreferencesProvider) {
    return new ToggleFlagFactory(rxPreferencesProvider);
  }

  public static Preference<Boolean> provideToggleFlag(RxSharedPreferences rxPreferences) {
    // A null preference causes a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(DataModule.provideStrictModePreference(rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
