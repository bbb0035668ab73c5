package com.cydelix.mobile.android.di

import android.os.SystemClock
import timber.log.Timber

/**
 * Traces that measure the time from start to stop on the device's elapsed-time clock and log it,
 * with their attributes, under the trace's name.
 */
class TimedPerformanceTraceFactory : PerformanceTraceFactory {

    override fun create(name: String): PerformanceTrace = TimedTrace(name)

    private class TimedTrace(private val name: String) : PerformanceTrace {
        // Attributes are logged in the order first put. Putting a name again replaces its value in
        // place.
        private val attributes = LinkedHashMap<String, String>()
        // This stays 0 until start, so stop without start logs the whole elapsed time since boot.
        private var startedAt = 0L

        override fun start() {
            // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes.
            startedAt = SystemClock.elapsedRealtime()
        }

        override fun putAttribute(name: String, value: String): PerformanceTrace = apply { attributes[name] = value }

        override fun stop() {
            Timber.d("Trace %s: %d ms %s", name, SystemClock.elapsedRealtime() - startedAt, attributes)
        }
    }
}
