/*
 * Dagger factory that maps a File from the injected provider to the directory File returned by
 * DataModule.getLearnLanguageDir. It fetches the input file on every get() and keeps nothing.
 */
package com.cydelix.mobile.android.core.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FileFactory implements Factory<File> {
  private final Provider<File> provider;

  @Override
  public File get() {
    return provideFile();
  }

  public FileFactory(Provider<File> provider) {
    this.provider = provider;
  }

  public File provideFile() {
    return provideFileFrom(provider);
  }

  public static File provideFileFrom(Provider<File> provider) {
    return provideFileFromFile(provider.get());
  }

  public static FileFactory create(Provider<File> provider) {
    return new FileFactory(provider);
  }

  /**
   * A null from DataModule fails here with a NullPointerException rather than reaching the caller.
   */
  public static File provideFileFromFile(File file) {
    return Preconditions.checkNotNull(DataModule.getLearnLanguageDir(file), "Cannot return null from a non-@Nullable @Provides method");
  }
}
