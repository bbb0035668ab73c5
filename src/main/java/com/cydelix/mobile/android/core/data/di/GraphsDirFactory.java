/*
 * Supplies the "graphs" directory under the sd-os base directory. Each get() or provideFrom() call
 * fetches the base File anew and passes it through provideGraphsDir.
 */
package com.cydelix.mobile.android.core.data.di;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GraphsDirFactory implements Factory<File> {
  private final Provider<File> sdOsDirProvider;

  public GraphsDirFactory(Provider<File> sdOsDirProvider) {
    this.sdOsDirProvider = sdOsDirProvider;
  }

  @Override
  public File get() {
    return provideGraphsDir(sdOsDirProvider.get());
  }

  public static File provideFrom(Provider<File> sdOsDirProvider) {
    return provideGraphsDir(sdOsDirProvider.get());
  }

  public static GraphsDirFactory create(Provider<File> sdOsDirProvider) {
    return new GraphsDirFactory(sdOsDirProvider);
  }

  public static File provideGraphsDir(File sdOsDir) {
    // Builds a path only, without creating the directory. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(DataModule.getGraphsDir(sdOsDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
