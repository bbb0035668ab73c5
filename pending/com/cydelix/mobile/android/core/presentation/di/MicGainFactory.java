package com.cydelix.mobile.android.core.presentation.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the mic gain preference handle built by PreferenceAccessors.micGain.
 */
public final class MicGainFactory implements Factory<f<Integer>> {
  private final Provider<h> preferencesProvider;

  public MicGainFactory(Provider<h> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public f<Integer> get() {
    return provideMicGain(preferencesProvider);
  }

  public static f<Integer> provideMicGain(Provider<h> preferencesProvider) {
    return provideMicGain(preferencesProvider.get());
  }

  public static MicGainFactory create(Provider<h> preferencesProvider) {
    return new MicGainFactory(preferencesProvider);
  }

  /**
   * The accessor result is null-checked so the binding can never yield null.
   */
  public static f<Integer> provideMicGain(h preferences) {
    return Preconditions.checkNotNull(
        PreferenceAccessors.micGain(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
