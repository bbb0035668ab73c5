package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for a boolean preference taken from DataModule.provideReminderPreference.
 */
public final class ConnectivityFlagFactory implements Factory<f<Boolean>> {
  private final Provider<h> rxPreferencesProvider;

  public ConnectivityFlagFactory(Provider<h> rxPreferencesProvider) {
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public f<Boolean> get() {
    return provideInstance(rxPreferencesProvider);
  }

  public static f<Boolean> provideInstance(
      Provider<h> rxPreferencesProvider) {
    return provideConnectivityFlag(rxPreferencesProvider.get());
  }

  public static ConnectivityFlagFactory create(Provider<h> rxPreferencesProvider) {
    return new ConnectivityFlagFactory(rxPreferencesProvider);
  }

  public static f<Boolean> provideConnectivityFlag(h rxPreferences) {
    // Throws NullPointerException with this message if DataModule returns null.
    return Preconditions.checkNotNull(DataModule.provideReminderPreference(rxPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
