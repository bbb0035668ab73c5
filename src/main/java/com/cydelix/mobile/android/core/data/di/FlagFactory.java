/*
 * Provides a Boolean Preference through a chain of delegations: get() calls provideFlag, which
 * reads the RxSharedPreferences from the stored provider and passes it to the static
 * provideFlagFromStorage. The static methods let callers build the value without a factory
 * instance, and create() only wraps the constructor.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that yields the speech recognition preference built by DataModule from the RxSharedPreferences
 * storage; each get() asks DataModule again, nothing is cached here.
 */
public final class FlagFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> provider;

  @Override
  public Preference<Boolean> get() {
    return provideFlag();
  }

  public FlagFactory(Provider<RxSharedPreferences> provider) {
    this.provider = provider;
  }

  public Preference<Boolean> provideFlag() {
    return provideFlagFrom(provider);
  }

  public static Preference<Boolean> provideFlagFrom(Provider<RxSharedPreferences> provider) {
    return provideFlagFromStorage(provider.get());
  }

  public static FlagFactory create(Provider<RxSharedPreferences> provider) {
    return new FlagFactory(provider);
  }

  /**
   * Rejects a null preference from DataModule with a NullPointerException carrying the message
   * below.
   */
  public static Preference<Boolean> provideFlagFromStorage(RxSharedPreferences storage) {
    return Preconditions.checkNotNull(DataModule.provideSpeechRecognitionPreference(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
