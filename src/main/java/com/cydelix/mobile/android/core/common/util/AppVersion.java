package com.cydelix.mobile.android.core.common.util;

/**
 * Exposes the app's version name and its integer version code.
 */
public interface AppVersion {
  String getVersionName();
  int getVersionCode();
}
