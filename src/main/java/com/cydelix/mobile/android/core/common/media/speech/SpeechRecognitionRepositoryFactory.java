/*
 * Dagger factory that builds a SpeechRecognitionRepositoryImpl around the MediaApi its provider
 * supplies; get() delegates to newInstance, and create() only wraps the provider without resolving
 * it.
 */
package com.cydelix.mobile.android.core.common.media.speech;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SpeechRecognitionRepositoryFactory
    implements Factory<SpeechRecognitionRepositoryImpl> {
  private final Provider<MediaApi> serviceProvider;

  public SpeechRecognitionRepositoryFactory(Provider<MediaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SpeechRecognitionRepositoryImpl get() {
    return newInstance(serviceProvider);
  }

  public static SpeechRecognitionRepositoryImpl newInstance(Provider<MediaApi> serviceProvider) {
    // Each call builds a new repository, while whether the MediaApi is shared depends on the
    // provider's own scope.
    return new SpeechRecognitionRepositoryImpl(serviceProvider.get());
  }

  public static SpeechRecognitionRepositoryFactory create(Provider<MediaApi> serviceProvider) {
    return new SpeechRecognitionRepositoryFactory(serviceProvider);
  }
}
