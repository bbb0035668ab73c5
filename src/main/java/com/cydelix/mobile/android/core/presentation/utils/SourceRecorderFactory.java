package com.cydelix.mobile.android.core.presentation.utils;

import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;

import dagger.internal.Factory;

/**
 * Builds FlagsDrawableProviderImpl for Dagger from a ResourceProvider provider and a RemoteConfig
 * provider. The instance stores both providers, and get() and provide() forward them to the static
 * newInstance. create() builds the factory without resolving anything.
 */
public final class SourceRecorderFactory
    implements Factory<FlagsDrawableProviderImpl> {
  /**
   * Yields the ResourceProvider, the first FlagsDrawableProviderImpl constructor argument.
   */
  private final javax.inject.Provider<ResourceProvider> sourceProvider;

  private final javax.inject.Provider<RemoteConfig> recorderProvider;

  @Override
  public FlagsDrawableProviderImpl get() {
    return provide();
  }

  public SourceRecorderFactory(
      javax.inject.Provider<ResourceProvider> sourceProvider,
      javax.inject.Provider<RemoteConfig> recorderProvider) {
    this.sourceProvider = sourceProvider;
    this.recorderProvider = recorderProvider;
  }

  public FlagsDrawableProviderImpl provide() {
    return newInstance(sourceProvider, recorderProvider);
  }

  public static FlagsDrawableProviderImpl newInstance(
      javax.inject.Provider<ResourceProvider> sourceProvider,
      javax.inject.Provider<RemoteConfig> recorderProvider) {
    // Both providers are resolved on every call, ResourceProvider first, so each call yields a
    // fresh FlagsDrawableProviderImpl.
    return new FlagsDrawableProviderImpl(sourceProvider.get(), recorderProvider.get());
  }

  public static SourceRecorderFactory create(
      javax.inject.Provider<ResourceProvider> sourceProvider,
      javax.inject.Provider<RemoteConfig> recorderProvider) {
    return new SourceRecorderFactory(sourceProvider, recorderProvider);
  }
}
