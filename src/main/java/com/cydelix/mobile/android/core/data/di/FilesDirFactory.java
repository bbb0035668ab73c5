/*
 * Derives a File from the Android Context through DataModule.getSdOsDir. The context is taken from
 * its provider on every get(), so the result is recomputed each time.
 */
package com.cydelix.mobile.android.core.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FilesDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public FilesDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(contextProvider);
  }

  public static File provideInstance(Provider<Context> contextProvider) {
    return provideFilesDir(contextProvider.get());
  }

  public static FilesDirFactory create(Provider<Context> contextProvider) {
    return new FilesDirFactory(contextProvider);
  }

  public static File provideFilesDir(Context context) {
    // checkNotNull enforces the non-nullable binding: a null return throws here instead of failing
    // later in whichever consumer uses the File.
    return Preconditions.checkNotNull(DataModule.getSdOsDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
