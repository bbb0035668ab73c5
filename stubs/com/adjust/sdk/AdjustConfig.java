/*
 * Stand-in for the Adjust SDK's AdjustConfig, which is not served. Only the members the app calls;
 * it holds the values it is given.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

  public static final String ENVIRONMENT_PRODUCTION = "production";

  private final Context context;
  private final String appToken;
  private final String environment;
  private LogLevel logLevel;
  private long[] appSecret;

  public AdjustConfig(Context context, String appToken, String environment) {
    this.context = context;
    this.appToken = appToken;
    this.environment = environment;
  }

  public void setLogLevel(LogLevel logLevel) {
    this.logLevel = logLevel;
  }

  /**
   * Only kept; the real SDK signs requests with it.
   */
  public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
    this.appSecret = new long[] {secretId, info1, info2, info3, info4};
  }

  String getEnvironment() {
    return environment;
  }

  LogLevel getLogLevel() {
    return logLevel;
  }
}
