/*
 * Wraps Android SharedPreferences into RxSharedPreferences through
 * DataModule.createPreferenceStore. RxSharedPreferences is the type the flag factories and
 * UserSettingsFactory in this package take from their providers. Each get() reads its provider and
 * wraps again.
 */
package com.cydelix.mobile.android.core.data.di;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxPreferencesFactory implements Factory<RxSharedPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RxPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    return provideInstance(preferencesProvider);
  }

  public static RxSharedPreferences provideInstance(Provider<SharedPreferences> preferencesProvider) {
    // The SharedPreferences are fetched from the provider on each call, not stored by the factory.
    return provideRxPreferences(preferencesProvider.get());
  }

  public static RxPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new RxPreferencesFactory(preferencesProvider);
  }

  public static RxSharedPreferences provideRxPreferences(SharedPreferences preferences) {
    // A null store throws a NullPointerException with this message, so downstream factories never
    // receive null.
    return Preconditions.checkNotNull(DataModule.createPreferenceStore(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
