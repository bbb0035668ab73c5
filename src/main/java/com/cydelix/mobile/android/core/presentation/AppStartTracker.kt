/*
 * Reports app starts to analytics when an observed lifecycle reaches ON_START. The first start
 * seen by an instance sends one of two things, depending on a stored new-install flag that it then
 * clears: either an install event plus a device user property, or a launch event. Every start, the
 * first included, also sends a start event.
 */
package com.cydelix.mobile.android.core.presentation

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import com.f2prateek.rx.preferences2.Preference
import com.cydelix.mobile.android.core.common.tracking.Tracker
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier
import com.cydelix.mobile.android.core.presentation.base.analytics.AppTracker
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class AppStartTracker(
    private val appLaunchEvent: AppTracker,
    private val isNewInstall: Preference<Boolean>,
    private val tracker: Tracker,
    private val deviceIdentifier: DeviceIdentifier
) : LifecycleObserver {

    // Install/launch is reported only on the first foreground of the process
    private val trackLaunch = AtomicBoolean(true)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        // compareAndSet flips the flag atomically, so if two ON_START calls raced, only one would
        // take this branch.
        if (trackLaunch.compareAndSet(true, false)) {
            if (isNewInstall.get()) {
                // The flag is cleared before tracking, so a later process start goes to
                // trackLaunch instead.
                isNewInstall.set(false)
                appLaunchEvent.trackInstall()
                tracker.track(UserProperty.create(deviceIdentifier.deviceId))
                Timber.d("Device udid: ${deviceIdentifier.deviceId}")
            } else {
                appLaunchEvent.trackLaunch()
            }
        }
        appLaunchEvent.trackStart()
    }
}
