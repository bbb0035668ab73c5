/*
 * Device and app facts: the platform SDK level, the package name and the version name.
 */
package com.cydelix.mobile.android.core.common.util;

public interface DeviceInfo {
  /** @see android.os.Build.VERSION#SDK_INT */
  int getSdkVersion();
  String getPackageName();
  String getVersionName();
}
