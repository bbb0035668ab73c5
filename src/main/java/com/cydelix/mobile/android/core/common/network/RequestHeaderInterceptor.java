/*
 * OkHttp interceptor that sets the User-Agent header on each request, then passes the changed
 * request down the chain.
 */
package com.cydelix.mobile.android.core.common.network;

import java.io.IOException;

import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the app's own User-Agent with every request.
 */
public class RequestHeaderInterceptor implements Interceptor {

  private final UserAgentBuilder userAgentBuilder;

  RequestHeaderInterceptor(UserAgentBuilder userAgentBuilder) {
    this.userAgentBuilder = userAgentBuilder;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // The agent string is built anew for each request, and header() replaces any User-Agent
    // already on the request.
    return chain.proceed(chain.request().newBuilder()
        .header("User-Agent", userAgentBuilder.build())
        .build());
  }
}
