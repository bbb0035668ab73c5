/*
 * Each get() or provideFrom() call resolves the RxSharedPreferences store from its provider and
 * routes it through provideReminderPreference. That method asks DataModule for a Boolean
 * preference and null-checks the result before returning it.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a Preference<Boolean> preference from the shared store.
 */
public final class ReminderPreferenceFactory implements Factory<Preference<Boolean>> {
  /**
   * This provider for the shared RxSharedPreferences store is queried again on every get(), so the
   * factory keeps no preference of its own.
   */
  private final Provider<RxSharedPreferences> preferenceStoreProvider;

  public ReminderPreferenceFactory(Provider<RxSharedPreferences> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideReminderPreference(preferenceStoreProvider.get());
  }

  public static Preference<Boolean> provideFrom(Provider<RxSharedPreferences> preferenceStoreProvider) {
    return provideReminderPreference(preferenceStoreProvider.get());
  }

  public static ReminderPreferenceFactory create(
      Provider<RxSharedPreferences> preferenceStoreProvider) {
    return new ReminderPreferenceFactory(preferenceStoreProvider);
  }

  public static Preference<Boolean> provideReminderPreference(RxSharedPreferences preferenceStore) {
    // Preconditions.checkNotNull throws NullPointerException with this message if DataModule
    // returns null.
    return Preconditions.checkNotNull(DataModule.provideNewInstallPreference(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
