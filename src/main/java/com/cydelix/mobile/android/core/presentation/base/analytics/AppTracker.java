/*
 * Contract for reporting app install, launch and start analytics events.
 */
package com.cydelix.mobile.android.core.presentation.base.analytics;

public interface AppTracker {
    void trackInstall();

    void trackLaunch();

    void trackStart();
}
