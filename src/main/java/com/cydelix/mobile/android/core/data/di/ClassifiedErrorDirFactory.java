/*
 * Supplies the "classified-error" directory under the sd-os base directory. get() and
 * provideFrom() fetch the base File from the provider on every call and route it through
 * provideClassifiedErrorDir, which delegates to DataModule.
 */
package com.cydelix.mobile.android.core.data.di;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClassifiedErrorDirFactory implements Factory<File> {
  private final Provider<File> sdOsDirProvider;

  public ClassifiedErrorDirFactory(Provider<File> sdOsDirProvider) {
    this.sdOsDirProvider = sdOsDirProvider;
  }

  @Override
  public File get() {
    return provideClassifiedErrorDir(sdOsDirProvider.get());
  }

  public static File provideFrom(Provider<File> sdOsDirProvider) {
    return provideClassifiedErrorDir(sdOsDirProvider.get());
  }

  public static ClassifiedErrorDirFactory create(Provider<File> sdOsDirProvider) {
    return new ClassifiedErrorDirFactory(sdOsDirProvider);
  }

  public static File provideClassifiedErrorDir(File sdOsDir) {
    // Only a path is computed, and no directory is created on disk here. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(DataModule.getClassifiedErrorDir(sdOsDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
