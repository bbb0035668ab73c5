package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;
import com.cydelix.mobile.android.core.data.entities.Auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the "auth" preference, which falls back to Auth.DEFAULT when nothing is stored.
 */
public final class AuthPreferenceFactory implements Factory<f<Auth>> {
  private final Provider<h> preferenceStoreProvider;

  public AuthPreferenceFactory(Provider<h> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public f<Auth> get() {
    return provideAuthPreference(preferenceStoreProvider.get());
  }

  public static f<Auth> provideFrom(Provider<h> preferenceStoreProvider) {
    return provideAuthPreference(preferenceStoreProvider.get());
  }

  public static AuthPreferenceFactory create(
      Provider<h> preferenceStoreProvider) {
    return new AuthPreferenceFactory(preferenceStoreProvider);
  }

  /**
   * Null checks the preference object itself. It does not check the Auth value stored inside it.
   */
  public static f<Auth> provideAuthPreference(h preferenceStore) {
    return Preconditions.checkNotNull(DataModule.provideAuthPreference(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
