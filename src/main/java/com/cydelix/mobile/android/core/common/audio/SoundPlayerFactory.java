/*
 * Dagger-style factory that creates a new SoundPlayerImpl on every get. Each player wraps whatever
 * MediaRepository the provider returns at that moment, and nothing is cached, so players are
 * shared only if the caller keeps one.
 */
package com.cydelix.mobile.android.core.common.audio;

import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundPlayerFactory implements Factory<SoundPlayerImpl> {
  private final Provider<MediaRepository> serviceProvider;

  public SoundPlayerFactory(Provider<MediaRepository> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SoundPlayerImpl get() {
    return newPlayer(serviceProvider);
  }

  public static SoundPlayerFactory create(Provider<MediaRepository> serviceProvider) {
    return new SoundPlayerFactory(serviceProvider);
  }

  /**
   * Usable without a factory instance; it sits in the same package, as the package-private
   * SoundPlayerImpl constructor requires.
   */
  public static SoundPlayerImpl newPlayer(Provider<MediaRepository> serviceProvider) {
    return new SoundPlayerImpl(serviceProvider.get());
  }
}
