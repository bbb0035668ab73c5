/*
 * Reads the SDK level from Build and the package name from the stored Context. The version name is
 * a fixed literal that matches AppVersionImpl.
 */
package com.cydelix.mobile.android.core.common.util;

import android.content.Context;
import android.os.Build;

/*package*/ class DeviceInfoImpl implements DeviceInfo {

  private final Context context;

  DeviceInfoImpl(Context context) {
    this.context = context;
  }

  @Override
  public int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  @Override
  public String getPackageName() {
    return context.getPackageName();
  }

  @Override
  public String getVersionName() {
    return "20.17.1";
  }
}
