/*
 * Dagger factory for TrackingServiceImpl. Each get() resolves the Flushable provider and wraps the
 * result in a new service. Whether services share one flusher depends on how that provider is
 * scoped.
 */
package com.cydelix.mobile.android.core.common.tracking.flush;

import com.cydelix.mobile.android.core.common.tracking.Flushable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingServiceImplFactory implements Factory<TrackingServiceImpl> {
  private final Provider<Flushable> flushableProvider;

  public TrackingServiceImplFactory(Provider<Flushable> flushableProvider) {
    this.flushableProvider = flushableProvider;
  }

  @Override
  public TrackingServiceImpl get() {
    return newInstance(flushableProvider);
  }

  /**
   * Keeps only the provider; the Flushable is not requested until get() or newInstance runs.
   */
  public static TrackingServiceImplFactory create(Provider<Flushable> flushableProvider) {
    return new TrackingServiceImplFactory(flushableProvider);
  }

  public static TrackingServiceImpl newInstance(Provider<Flushable> flushableProvider) {
    return new TrackingServiceImpl(flushableProvider.get());
  }
}
