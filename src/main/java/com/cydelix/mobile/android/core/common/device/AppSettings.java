package com.cydelix.mobile.android.core.common.device;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public class AppSettings {

    /**
     * Fixed by the system build; it does not change while the app runs.
     */
    public String getModel() {
        return Build.MODEL;
    }
}
