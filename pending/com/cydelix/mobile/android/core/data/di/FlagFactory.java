package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that yields the speech recognition preference built by DataModule from the h
 * storage; each get() asks DataModule again, nothing is cached here.
 */
public final class FlagFactory implements Factory<f<Boolean>> {
  private final Provider<h> provider;

  @Override
  public f<Boolean> get() {
    return provideFlag();
  }

  public FlagFactory(Provider<h> provider) {
    this.provider = provider;
  }

  public f<Boolean> provideFlag() {
    return provideFlagFrom(provider);
  }

  public static f<Boolean> provideFlagFrom(Provider<h> provider) {
    return provideFlagFromStorage(provider.get());
  }

  public static FlagFactory create(Provider<h> provider) {
    return new FlagFactory(provider);
  }

  public static f<Boolean> provideFlagFromStorage(h storage) {
    // A null from DataModule fails here with a NullPointerException carrying this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(DataModule.provideSpeechRecognitionPreference(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
