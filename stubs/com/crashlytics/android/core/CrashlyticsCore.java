/*
 * Stand-in for Crashlytics' CrashlyticsCore (com.crashlytics.android.core.CrashlyticsCore), which
 * is not served. Only the members the app calls; unless disabled it keeps the keys it is given
 * and writes log lines and non-fatal exceptions (with those keys) to the log instead of sending
 * a report.
 */
package com.crashlytics.android.core;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsCore {

  private static final String TAG = "CrashlyticsCore";

  private final boolean disabled;
  private final Map<String, String> keys = new LinkedHashMap<>();
  private String userIdentifier;

  private CrashlyticsCore(boolean disabled) {
    this.disabled = disabled;
  }

  public synchronized void setString(String key, String value) {
    if (!disabled) {
      // Keeps any number of keys; Crashlytics keeps at most 64.
      keys.put(key, value);
    }
  }

  public synchronized void setUserIdentifier(String identifier) {
    if (!disabled) {
      userIdentifier = identifier;
    }
  }

  public synchronized void log(String message) {
    if (!disabled) {
      Log.d(TAG, message);
    }
  }

  public synchronized void logException(Throwable throwable) {
    if (!disabled) {
      Log.w(TAG, "non-fatal, keys " + keys, throwable);
    }
  }

  public static class Builder {
    private boolean disabled;

    public Builder disabled(boolean disabled) {
      this.disabled = disabled;
      return this;
    }

    public CrashlyticsCore build() {
      return new CrashlyticsCore(disabled);
    }
  }
}
