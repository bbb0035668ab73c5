package com.cydelix.mobile.android.core.common.network;

/**
 * Read-only credentials for signing backend requests: access key id, secret access key and session token.
 */
public interface ApiConfig {
  String getAccessKeyId();
  String getSecretAccessKey();
  String getSessionToken();
}
