package com.cydelix.mobile.android.core.lessonplayer.matching;

import com.cydelix.mobile.android.core.common.media.utils.Images;

/**
 * Despite its name this provides ImageLoaderProviderImpl built from Images.
 */
public final class AudioPlayerFactory implements dagger.a.c_2 {
  private final javax.a.a_2<Images> mediaProvider;

  @Override
  public Object get() {
    return provide();
  }

  public AudioPlayerFactory(javax.a.a_2<Images> mediaProvider) {
    this.mediaProvider = mediaProvider;
  }

  public ImageLoaderProviderImpl provide() {
    return provideInstance(mediaProvider);
  }

  /**
   * A new instance per call; no scoping happens here.
   */
  public static ImageLoaderProviderImpl provideInstance(javax.a.a_2<Images> mediaProvider) {
    return new ImageLoaderProviderImpl(mediaProvider.get());
  }

  public static AudioPlayerFactory create(javax.a.a_2<Images> mediaProvider) {
    return new AudioPlayerFactory(mediaProvider);
  }
}
