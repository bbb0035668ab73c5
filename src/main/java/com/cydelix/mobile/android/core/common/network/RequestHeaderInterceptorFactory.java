/*
 * Dagger factory for RequestHeaderInterceptor. Each get or provide call reads a UserAgentBuilder
 * from appMetadataProvider and builds a new interceptor around it, so the factory keeps no
 * interceptor.
 */
package com.cydelix.mobile.android.core.common.network;

import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;

public final class RequestHeaderInterceptorFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<UserAgentBuilder> appMetadataProvider;

  @Override
  public Object get() {
    return provide();
  }

  public RequestHeaderInterceptorFactory(javax.inject.Provider<UserAgentBuilder> appMetadataProvider) {
    this.appMetadataProvider = appMetadataProvider;
  }

  public RequestHeaderInterceptor provide() {
    return provideInstance(appMetadataProvider);
  }

  /**
   * Static path that needs no factory instance and resolves the UserAgentBuilder once per call.
   */
  public static RequestHeaderInterceptor provideInstance(
      javax.inject.Provider<UserAgentBuilder> appMetadataProvider) {
    return new RequestHeaderInterceptor(appMetadataProvider.get());
  }

  public static RequestHeaderInterceptorFactory create(
      javax.inject.Provider<UserAgentBuilder> appMetadataProvider) {
    return new RequestHeaderInterceptorFactory(appMetadataProvider);
  }
}
