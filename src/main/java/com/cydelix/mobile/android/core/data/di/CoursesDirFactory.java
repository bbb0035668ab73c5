/*
 * Supplies the "courses" directory under the sd-os base directory for injection. get() and
 * provideFrom() resolve the base File afresh on each call and pass it to provideCoursesDir.
 */
package com.cydelix.mobile.android.core.data.di;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoursesDirFactory implements Factory<File> {
  private final Provider<File> sdOsDirProvider;

  public CoursesDirFactory(Provider<File> sdOsDirProvider) {
    this.sdOsDirProvider = sdOsDirProvider;
  }

  @Override
  public File get() {
    return provideCoursesDir(sdOsDirProvider.get());
  }

  public static File provideFrom(Provider<File> sdOsDirProvider) {
    return provideCoursesDir(sdOsDirProvider.get());
  }

  public static CoursesDirFactory create(Provider<File> sdOsDirProvider) {
    return new CoursesDirFactory(sdOsDirProvider);
  }

  public static File provideCoursesDir(File sdOsDir) {
    // Delegates to DataModule.getCoursesDir and throws NullPointerException with this message on a
    // null path.
    return Preconditions.checkNotNull(DataModule.getCoursesDir(sdOsDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
