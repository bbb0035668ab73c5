package com.cydelix.mobile.android.core.common.network;

/**
 * Read-only settings for reaching the backend: base address, API key and user agent string.
 */
public interface ApiConfig {
  String getBaseUrl();
  String getApiKey();
  String getUserAgent();
}
