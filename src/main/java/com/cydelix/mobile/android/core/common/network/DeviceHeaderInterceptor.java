/*
 * OkHttp interceptor that adds an X-Device-Id header to each request it sees, then passes the
 * changed request down the chain.
 */
package com.cydelix.mobile.android.core.common.network;

import java.io.IOException;

import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the device identifier with every request.
 */
public class DeviceHeaderInterceptor implements Interceptor {

  private final DeviceIdentifier deviceIdentifier;

  DeviceHeaderInterceptor(DeviceIdentifier deviceIdentifier) {
    this.deviceIdentifier = deviceIdentifier;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // The id is read anew for each request, and header() replaces any X-Device-Id already set
    // instead of adding a second.
    return chain.proceed(chain.request().newBuilder()
        .header("X-Device-Id", deviceIdentifier.getDeviceId())
        .build());
  }
}
