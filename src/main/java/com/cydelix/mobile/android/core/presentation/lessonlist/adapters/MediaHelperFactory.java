/*
 * Dagger factory that creates a new LessonListImageCacheImpl on every get, built from an Images
 * instance taken from the injected provider. create wraps a provider, and newInstance is the
 * shared construction path.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.adapters;

import com.cydelix.mobile.android.core.common.media.utils.Images;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MediaHelperFactory implements Factory<LessonListImageCacheImpl> {
  private final Provider<Images> mediaProvider;

  public MediaHelperFactory(Provider<Images> mediaProvider) {
    this.mediaProvider = mediaProvider;
  }

  @Override
  public LessonListImageCacheImpl get() {
    return newInstance(mediaProvider);
  }

  public static LessonListImageCacheImpl newInstance(Provider<Images> mediaProvider) {
    return new LessonListImageCacheImpl(mediaProvider.get());
  }

  public static MediaHelperFactory create(Provider<Images> mediaProvider) {
    return new com.cydelix.mobile.android.core.presentation.lessonlist.adapters.MediaHelperFactory(mediaProvider);
  }
}
