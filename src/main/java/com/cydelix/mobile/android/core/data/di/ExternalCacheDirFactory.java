/*
 * Dagger factory that yields a File by applying DataModule.getReviewSessionsDir to the injected
 * File. Each get() reads the provider and derives the directory again.
 */
package com.cydelix.mobile.android.core.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ExternalCacheDirFactory implements Factory<File> {
  private final Provider<File> fileProvider;

  public ExternalCacheDirFactory(Provider<File> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public File get() {
    return provideInstance(fileProvider);
  }

  public static File provideInstance(Provider<File> fileProvider) {
    return provideExternalCacheDir(fileProvider.get());
  }

  public static ExternalCacheDirFactory create(Provider<File> fileProvider) {
    return new ExternalCacheDirFactory(fileProvider);
  }

  public static File provideExternalCacheDir(File file) {
    // A null from DataModule becomes a NullPointerException with this message instead of a null
    // File reaching consumers.
    return Preconditions.checkNotNull(DataModule.getReviewSessionsDir(file), "Cannot return null from a non-@Nullable @Provides method");
  }
}
