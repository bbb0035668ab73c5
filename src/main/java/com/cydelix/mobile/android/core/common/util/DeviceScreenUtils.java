/*
 * Returns a numeric screen type based on a boolean tablet resource and the SDK level reported by
 * DeviceInfo.
 */
package com.cydelix.mobile.android.core.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.cydelix.mobile.android.core.common.resources.ResourceIds;

public class DeviceScreenUtils {

  public static boolean isTablet(Context context) {
    return context.getResources().getBoolean(ResourceIds.BoolIds.isTablet);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  public static int getScreenType(Context context, DeviceInfo deviceInfo) {
    // Gives four outcomes: a tablet on JELLY_BEAN_MR2 or later gives 11 and an older tablet gives
    // 6. A non-tablet gives 12 or 7 under the same SDK test.
    if (isTablet(context)) {
      return deviceInfo.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? 11 : 6;
    }
    else {
      return deviceInfo.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? 12 : 7;
    }
  }
}
