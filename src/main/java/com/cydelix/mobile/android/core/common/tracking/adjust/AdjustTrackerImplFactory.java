/*
 * Dagger factory for AdjustTrackerImpl. get() resolves the context, wrapper and config providers
 * and calls the constructor. Because the constructor initializes the SDK, every get() also runs an
 * SDK initialization.
 */
package com.cydelix.mobile.android.core.common.tracking.adjust;

import android.content.Context;

import com.adjust.sdk.AdjustConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustTrackerImplFactory implements Factory<AdjustTrackerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AdjustWrapper> wrapperProvider;

  /**
   * The config is used only at construction, where the tracker passes it straight to the wrapper's
   * initialize.
   */
  private final Provider<AdjustConfig> configProvider;

  public AdjustTrackerImplFactory(Provider<Context> contextProvider,
      Provider<AdjustWrapper> wrapperProvider, Provider<AdjustConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.wrapperProvider = wrapperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AdjustTrackerImpl get() {
    return newInstance(contextProvider, wrapperProvider, configProvider);
  }

  public static AdjustTrackerImplFactory create(Provider<Context> contextProvider,
      Provider<AdjustWrapper> wrapperProvider, Provider<AdjustConfig> configProvider) {
    return new AdjustTrackerImplFactory(contextProvider, wrapperProvider, configProvider);
  }

  /**
   * Resolves the providers in argument order (context, wrapper, config) before building the
   * tracker.
   */
  public static AdjustTrackerImpl newInstance(Provider<Context> contextProvider,
      Provider<AdjustWrapper> wrapperProvider, Provider<AdjustConfig> configProvider) {
    return new AdjustTrackerImpl(contextProvider.get(), wrapperProvider.get(), configProvider.get());
  }
}
