/*
 * Dagger factory that builds a new GraphServiceImpl around a GraphApiClient taken from the
 * provider on each get(). Nothing is cached here, so any scoping must come from the component.
 */
package com.cydelix.mobile.android.core.data.cache2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<GraphServiceImpl> {
  private final Provider<GraphApiClient> graphApiClient;

  @Override
  public GraphServiceImpl get() {
    return provideCache();
  }

  public CacheFactory(Provider<GraphApiClient> graphApiClient) {
    this.graphApiClient = graphApiClient;
  }

  public GraphServiceImpl provideCache() {
    return provideCacheFrom(graphApiClient);
  }

  /**
   * Reads the client at call time, not when the factory is made.
   */
  public static GraphServiceImpl provideCacheFrom(Provider<GraphApiClient> graphApiClient) {
    return new GraphServiceImpl(graphApiClient.get());
  }

  public static CacheFactory create(Provider<GraphApiClient> graphApiClient) {
    return new CacheFactory(graphApiClient);
  }
}
