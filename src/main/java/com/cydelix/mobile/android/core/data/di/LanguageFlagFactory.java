/*
 * Binds a Preference<Boolean> built by DataModule.provideStagingEnvironmentPreference from the
 * injected RxSharedPreferences. get() goes through provideInstance and then provideLanguageFlag,
 * reading the provider each time and keeping no state between calls.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageFlagFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public LanguageFlagFactory(Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideInstance(rxPreferencesProvider);
  }

  public static Preference<Boolean> provideInstance(
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    // The preferences store is fetched lazily here, on each call, rather than captured in the
    // constructor.
    return provideLanguageFlag(rxPreferencesProvider.get());
  }

  public static LanguageFlagFactory create(Provider<RxSharedPreferences> rxPreferencesProvider) {
    return new LanguageFlagFactory(rxPreferencesProvider);
  }

  public static Preference<Boolean> provideLanguageFlag(RxSharedPreferences rxPreferences) {
    // A null result throws a NullPointerException with this message, so the binding never yields
    // null.
    return Preconditions.checkNotNull(DataModule.provideStagingEnvironmentPreference(rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
