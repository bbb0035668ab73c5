package com.cydelix.mobile.android.core.common.network;

/**
 * Credentials before any session exists: there are none, so requests go out unsigned.
 */
public class ApiConfigImpl implements ApiConfig {
  @Override
  public String getAccessKeyId() {
    // SigningInterceptor sends the request unsigned as soon as this returns null.
    return null;
  }

  @Override
  public String getSecretAccessKey() {
    return null;
  }

  @Override
  public String getSessionToken() {
    return null;
  }
}
