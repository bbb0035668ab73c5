/*
 * Supplies the "active-courses" directory under the sd-os base directory for injection. get() and
 * provideFrom() pull the base File from the provider on each call and pass it through
 * provideActiveCoursesDir, which delegates to DataModule.
 */
package com.cydelix.mobile.android.core.data.di;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActiveCoursesDirFactory implements Factory<File> {
  private final Provider<File> sdOsDirProvider;

  public ActiveCoursesDirFactory(Provider<File> sdOsDirProvider) {
    this.sdOsDirProvider = sdOsDirProvider;
  }

  @Override
  public File get() {
    return provideActiveCoursesDir(sdOsDirProvider.get());
  }

  public static File provideFrom(Provider<File> sdOsDirProvider) {
    return provideActiveCoursesDir(sdOsDirProvider.get());
  }

  public static ActiveCoursesDirFactory create(Provider<File> sdOsDirProvider) {
    return new ActiveCoursesDirFactory(sdOsDirProvider);
  }

  public static File provideActiveCoursesDir(File sdOsDir) {
    // Wraps the DataModule result so that a null path throws NullPointerException with this
    // message instead of being injected.
    return Preconditions.checkNotNull(DataModule.getActiveCoursesDir(sdOsDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
