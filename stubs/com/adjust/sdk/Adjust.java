/*
 * Stand-in for the Adjust SDK (com.adjust.sdk.Adjust), which is not served. Only the members the
 * app calls; it keeps the config it is started with and whether the app is in the foreground, and
 * writes each tracked event to the log instead of sending it.
 */
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {

  private static final String TAG = "Adjust";

  private static AdjustConfig config;
  private static boolean resumed;

  private Adjust() {
  }

  public static synchronized void onCreate(AdjustConfig adjustConfig) {
    config = adjustConfig;
  }

  public static synchronized void onResume() {
    resumed = true;
  }

  public static synchronized void onPause() {
    resumed = false;
  }

  public static synchronized void trackEvent(AdjustEvent event) {
    if (config == null) {
      Log.w(TAG, "not started, event dropped: " + event);
      return;
    }
    if (config.getLogLevel() != LogLevel.SUPRESS) {
      Log.i(TAG, "event: " + event + " (" + config.getEnvironment() + ", foreground=" + resumed + ")");
    }
  }
}
