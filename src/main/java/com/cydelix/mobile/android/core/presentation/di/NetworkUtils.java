/*
 * Answers with the value DeviceScreenUtils.isTablet gives for the context. The method is
 * package-private and is reached through NetworkStateFactory.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;

import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;

public abstract class NetworkUtils {

  static boolean isNetworkConnected(Context context) {
    return DeviceScreenUtils.isTablet(context);
  }
}
