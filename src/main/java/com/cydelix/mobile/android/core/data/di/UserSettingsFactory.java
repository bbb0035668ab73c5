/*
 * Supplies a LastUpdatedPreferenceFactory by passing the injected RxSharedPreferences to
 * DataModule.provideLastUpdatedPreferenceFactory. Each get() reads the provider and creates the
 * object again. The static methods let generated component code call the chain directly without
 * holding a factory instance.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import com.cydelix.mobile.android.core.domain.repositories.LastUpdatedPreferenceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSettingsFactory implements Factory<LastUpdatedPreferenceFactory> {
  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public UserSettingsFactory(Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public LastUpdatedPreferenceFactory get() {
    return provideInstance(rxPreferencesProvider);
  }

  public static LastUpdatedPreferenceFactory provideInstance(
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    // The preferences store is fetched on each call, not stored at construction, so the factory
    // itself stays stateless.
    return provideUserSettings(rxPreferencesProvider.get());
  }

  public static UserSettingsFactory create(Provider<RxSharedPreferences> rxPreferencesProvider) {
    return new UserSettingsFactory(rxPreferencesProvider);
  }

  public static LastUpdatedPreferenceFactory provideUserSettings(RxSharedPreferences rxPreferences) {
    // A null result throws a NullPointerException with this message instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(DataModule.provideLastUpdatedPreferenceFactory(rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
