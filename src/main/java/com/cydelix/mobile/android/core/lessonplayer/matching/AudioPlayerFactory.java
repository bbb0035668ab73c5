/*
 * Dagger factory that builds an ImageLoaderProviderImpl from the Images object supplied by its
 * provider. get() and provide() both delegate to the static provideInstance, which calls the
 * provider and constructs a new instance on every request.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching;

import com.cydelix.mobile.android.core.common.media.utils.Images;

public final class AudioPlayerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Images> mediaProvider;

  @Override
  public Object get() {
    return provide();
  }

  public AudioPlayerFactory(javax.inject.Provider<Images> mediaProvider) {
    this.mediaProvider = mediaProvider;
  }

  public ImageLoaderProviderImpl provide() {
    return provideInstance(mediaProvider);
  }

  public static ImageLoaderProviderImpl provideInstance(javax.inject.Provider<Images> mediaProvider) {
    return new ImageLoaderProviderImpl(mediaProvider.get());
  }

  public static AudioPlayerFactory create(javax.inject.Provider<Images> mediaProvider) {
    return new AudioPlayerFactory(mediaProvider);
  }
}
