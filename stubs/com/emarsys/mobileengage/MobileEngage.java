/*
 * Stand-in for the Emarsys Mobile Engage SDK (com.emarsys.mobileengage.MobileEngage), which is not
 * served. Only the members the app calls; it keeps the config and the logged-in contact, and hands
 * each call to the config's status listener as a status log instead of sending it.
 */
package com.emarsys.mobileengage;

import com.emarsys.mobileengage.config.MobileEngageConfig;

import java.util.Map;

public final class MobileEngage {

  private static MobileEngageConfig config;
  private static Integer contactFieldId;
  private static String contactFieldValue;

  private MobileEngage() {
  }

  public static synchronized void setup(MobileEngageConfig mobileEngageConfig) {
    config = mobileEngageConfig;
  }

  /** Logs in an anonymous contact. */
  public static synchronized void appLogin() {
    contactFieldId = null;
    contactFieldValue = null;
    statusLog("appLogin", "anonymous");
  }

  public static synchronized void appLogin(int fieldId, String fieldValue) {
    contactFieldId = fieldId;
    contactFieldValue = fieldValue;
    statusLog("appLogin", fieldId + "=" + fieldValue);
  }

  public static synchronized void appLogout() {
    contactFieldId = null;
    contactFieldValue = null;
    statusLog("appLogout", "");
  }

  public static synchronized void trackCustomEvent(String eventName, Map<String, String> eventAttributes) {
    statusLog("trackCustomEvent", eventName + " " + eventAttributes + " contact=" + contactFieldValue);
  }

  private static void statusLog(String tag, String message) {
    if (config == null) {
      throw new IllegalStateException("MobileEngage.setup must be called first");
    }
    if (config.getStatusListener() != null) {
      config.getStatusListener().onStatusLog(tag, message);
    }
  }
}
