/*
 * Callbacks for a local notification being shown, clicked or dismissed, each told whether the app
 * is running.
 */
package com.cydelix.mobile.android.core.domain.tracking;

public interface LocalNotificationEvents {
  void localNotificationShown(boolean appRunning);
  void localNotificationClicked(boolean appRunning);
  void localNotificationDismissed(boolean appRunning);
}
