/*
 * Dagger factory that builds an ImagesImpl from a Context, a MediaRepository and a File-to-Bitmap
 * function, pulling each from its provider on every get().
 */
package com.cydelix.mobile.android.core.common.media.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;

import dagger.internal.Factory;

import io.reactivex.functions.Function;

import java.io.File;

import javax.inject.Provider;

public final class SpeechFileCacheFactory implements Factory<ImagesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaRepository> settingsProvider;

  /**
   * This is RxJava's Function, whose apply may throw checked exceptions, not
   * java.util.function.Function.
   */
  private final Provider<Function<File, Bitmap>> transformerProvider;

  public SpeechFileCacheFactory(
      Provider<Context> contextProvider,
      Provider<MediaRepository> settingsProvider,
      Provider<Function<File, Bitmap>> transformerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ImagesImpl get() {
    return provideInstance(contextProvider, settingsProvider, transformerProvider);
  }

  /**
   * Does the same job as newInstance in the other factories: one fresh ImagesImpl per call, with
   * arguments in context, settings, transformer order.
   */
  public static ImagesImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<MediaRepository> settingsProvider,
      Provider<Function<File, Bitmap>> transformerProvider) {
    return new ImagesImpl(
         contextProvider.get(), 
        settingsProvider.get(), 
        transformerProvider.get());
  }

  /**
   * create() captures the providers without calling any of them, so nothing is resolved at wiring
   * time.
   */
  public static SpeechFileCacheFactory create(
      Provider<Context> contextProvider,
      Provider<MediaRepository> settingsProvider,
      Provider<Function<File, Bitmap>> transformerProvider) {
    return new SpeechFileCacheFactory(contextProvider, settingsProvider, transformerProvider);
  }
}
