package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an f<Boolean> preference from the shared store.
 */
public final class ReminderPreferenceFactory implements Factory<f<Boolean>> {
  private final Provider<h> preferenceStoreProvider;

  public ReminderPreferenceFactory(Provider<h> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public f<Boolean> get() {
    return provideReminderPreference(preferenceStoreProvider.get());
  }

  public static f<Boolean> provideFrom(Provider<h> preferenceStoreProvider) {
    return provideReminderPreference(preferenceStoreProvider.get());
  }

  public static ReminderPreferenceFactory create(
      Provider<h> preferenceStoreProvider) {
    return new ReminderPreferenceFactory(preferenceStoreProvider);
  }

  /**
   * Delegates to DataModule.provideNewInstallPreference, so the value comes from the "new_install"
   * key with a default of true.
   */
  public static f<Boolean> provideReminderPreference(h preferenceStore) {
    return Preconditions.checkNotNull(DataModule.provideNewInstallPreference(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
