package com.cydelix.mobile.android.core.common.network;

import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;

/**
 * Builds a RequestHeaderInterceptor for each call and gives it the UserAgentBuilder taken from the
 * provider.
 */
public final class RequestHeaderInterceptorFactory implements dagger.a.c_2 {
  private final javax.a.a_2<UserAgentBuilder> appMetadataProvider;

  @Override
  public Object get() {
    return provide();
  }

  public RequestHeaderInterceptorFactory(javax.a.a_2<UserAgentBuilder> appMetadataProvider) {
    this.appMetadataProvider = appMetadataProvider;
  }

  public RequestHeaderInterceptor provide() {
    return provideInstance(appMetadataProvider);
  }

  /**
   * A new interceptor is returned on every call; the builder comes from the provider each time.
   */
  public static RequestHeaderInterceptor provideInstance(
      javax.a.a_2<UserAgentBuilder> appMetadataProvider) {
    return new RequestHeaderInterceptor(appMetadataProvider.get());
  }

  public static RequestHeaderInterceptorFactory create(
      javax.a.a_2<UserAgentBuilder> appMetadataProvider) {
    return new RequestHeaderInterceptorFactory(appMetadataProvider);
  }
}
