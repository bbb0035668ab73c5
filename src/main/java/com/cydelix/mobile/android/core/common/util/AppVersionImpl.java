/*
 * Returns hard-coded version values. The name equals the literal returned by
 * DeviceInfoImpl.getVersionName.
 */
package com.cydelix.mobile.android.core.common.util;

/*package*/ class AppVersionImpl implements AppVersion {

  @Override
  public String getVersionName() {
    return "20.17.1";
  }

  @Override
  public int getVersionCode() {
    return 20170199;
  }
}
