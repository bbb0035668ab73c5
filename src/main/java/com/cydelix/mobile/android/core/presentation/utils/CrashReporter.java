package com.cydelix.mobile.android.core.presentation.utils;

import com.crashlytics.android.Crashlytics;

/**
 * Names the signed-in user in the crash reports.
 */
public class CrashReporter implements CrashlyticsUtil {

    @Override
    public void setUserIdentifier(String uuid) {
        // A static, process-wide setting: crash reports sent after this call carry the identifier.
        Crashlytics.setUserIdentifier(uuid);
    }
}
