/*
 * Supplies a Preference<Boolean> by passing the RxSharedPreferences from its provider to
 * DataModule.provideReminderPreference. Each get() repeats the whole chain and keeps nothing. The
 * static provideInstance and provideConnectivityFlag let generated component code skip the factory
 * object.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityFlagFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public ConnectivityFlagFactory(Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideInstance(rxPreferencesProvider);
  }

  public static Preference<Boolean> provideInstance(
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    // The provider is read at call time, not at construction, so the factory can be created before
    // the preferences store exists.
    return provideConnectivityFlag(rxPreferencesProvider.get());
  }

  public static ConnectivityFlagFactory create(Provider<RxSharedPreferences> rxPreferencesProvider) {
    return new ConnectivityFlagFactory(rxPreferencesProvider);
  }

  public static Preference<Boolean> provideConnectivityFlag(RxSharedPreferences rxPreferences) {
    // A null from DataModule fails here with a NullPointerException carrying this message, so
    // consumers never receive a null preference.
    return Preconditions.checkNotNull(DataModule.provideReminderPreference(rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
