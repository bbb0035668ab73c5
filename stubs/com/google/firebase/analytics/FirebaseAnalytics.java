/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which is not
 * served. Only the members the app calls; it keeps the user id and user properties it is given and
 * writes each logged event to the log instead of sending it.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {

  private static final String TAG = "FirebaseAnalytics";

  private static FirebaseAnalytics instance;

  private final Map<String, String> userProperties = new HashMap<>();
  private String userId;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /** A null id clears the user id. */
  public void setUserId(String id) {
    userId = id;
    Log.v(TAG, "user id: " + id);
  }

  /** A null value removes the property. */
  public void setUserProperty(String name, String value) {
    if (value == null) {
      userProperties.remove(name);
    } else {
      userProperties.put(name, value);
    }
    Log.v(TAG, "user property: " + name + "=" + value);
  }

  /**
   * Any event name is logged here; Firebase drops events with invalid names, such as ones over 40
   * characters.
   */
  public void logEvent(String name, Bundle params) {
    Log.v(TAG, "event: " + name + " " + params + " user=" + userId + " " + userProperties);
  }

  public static class Event {
    public static final String SIGN_UP = "sign_up";
    public static final String ECOMMERCE_PURCHASE = "ecommerce_purchase";

    protected Event() {
    }
  }

  public static class Param {
    public static final String METHOD = "method";
    public static final String PRICE = "price";
    public static final String CURRENCY = "currency";

    protected Param() {
    }
  }
}
