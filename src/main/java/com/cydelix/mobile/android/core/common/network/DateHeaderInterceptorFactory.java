/*
 * Dagger factory for DateHeaderInterceptor. Each get or provide call takes the Clock from the
 * provider at that moment and builds a new interceptor, so no interceptor is kept here.
 */
package com.cydelix.mobile.android.core.common.network;

import com.cydelix.mobile.android.core.common.config.Clock;

public final class DateHeaderInterceptorFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Clock> listenerProvider;

  @Override
  public Object get() {
    return provide();
  }

  public DateHeaderInterceptorFactory(javax.inject.Provider<Clock> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  public DateHeaderInterceptor provide() {
    return provideInstance(listenerProvider);
  }

  /**
   * Static path that needs no factory instance and reads the provider once.
   */
  public static DateHeaderInterceptor provideInstance(javax.inject.Provider<Clock> listenerProvider) {
    return new DateHeaderInterceptor(listenerProvider.get());
  }

  public static DateHeaderInterceptorFactory create(javax.inject.Provider<Clock> listenerProvider) {
    return new DateHeaderInterceptorFactory(listenerProvider);
  }
}
