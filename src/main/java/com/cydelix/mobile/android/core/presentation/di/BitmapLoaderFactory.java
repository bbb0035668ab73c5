/*
 * Exposes the File-to-Bitmap decoding function from ServiceProviders.bitmapDecoder to injection,
 * through a factory that has no dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BitmapLoaderFactory implements Factory {
  /**
   * The factory has no fields, so this one instance serves every create call.
   */
  private static final BitmapLoaderFactory INSTANCE = new BitmapLoaderFactory();

  @Override
  public Object get() {
    return provide();
  }

  public Function<File, Bitmap> provide() {
    return provideInstance();
  }

  public static Function<File, Bitmap> provideInstance() {
    return proxyProvideBitmapLoader();
  }

  public static Function<File, Bitmap> proxyProvideBitmapLoader() {
    // If bitmapDecoder returns null, this fails at once with a NullPointerException that carries
    // this message.
    return Preconditions.checkNotNull(ServiceProviders.bitmapDecoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BitmapLoaderFactory create() {
    return INSTANCE;
  }
}
