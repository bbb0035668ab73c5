/*
 * Dagger factory that yields a File by passing the upstream File to DataModule.getLessonLocaleDir.
 * Each get() reads the provider again and recomputes the result.
 */
package com.cydelix.mobile.android.core.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheDirFactory implements Factory<File> {
  private final Provider<File> fileProvider;

  public CacheDirFactory(Provider<File> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public File get() {
    return provideInstance(fileProvider);
  }

  public static File provideInstance(Provider<File> fileProvider) {
    return provideCacheDir(fileProvider.get());
  }

  public static CacheDirFactory create(Provider<File> fileProvider) {
    return new CacheDirFactory(fileProvider);
  }

  public static File provideCacheDir(File file) {
    // checkNotNull turns a null from DataModule into a NullPointerException with this message, so
    // the binding never hands out null.
    return Preconditions.checkNotNull(DataModule.getLessonLocaleDir(file), "Cannot return null from a non-@Nullable @Provides method");
  }
}
