package com.cydelix.mobile.android.core.data.cache;

import com.cydelix.mobile.android.core.common.config.Clock;

import com.squareup.moshi.Moshi;

import java.io.File;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ActiveCoursesLocalStorageImpl; a fresh instance is built on every get(), with each provider
 * read once per call.
 */
public final class CacheFactory implements Factory<ActiveCoursesLocalStorageImpl> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<Clock> settingsProvider;

  private final Provider<File> fileProvider;

  public CacheFactory(
      Provider<Moshi> moshiProvider, Provider<Clock> settingsProvider, Provider<File> fileProvider) {
    this.moshiProvider = moshiProvider;
    this.settingsProvider = settingsProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public ActiveCoursesLocalStorageImpl get() {
    return provideInstance(moshiProvider, settingsProvider, fileProvider);
  }

  public static ActiveCoursesLocalStorageImpl provideInstance(
      Provider<Moshi> moshiProvider, Provider<Clock> settingsProvider, Provider<File> fileProvider) {
    // Provider order must match the ActiveCoursesLocalStorageImpl constructor: Moshi, Clock, File.
    return new ActiveCoursesLocalStorageImpl(moshiProvider.get(), settingsProvider.get(), fileProvider.get());
  }

  public static CacheFactory create(
      Provider<Moshi> moshiProvider, Provider<Clock> settingsProvider, Provider<File> fileProvider) {
    return new CacheFactory(moshiProvider, settingsProvider, fileProvider);
  }
}
