/*
 * A clock that can be pinned and shifted. systemCurrentTimeMillis returns a set value while it is
 * positive, and the device time otherwise. currentTimeMillis subtracts an offset that updateOffset
 * derives from a reference timestamp.
 */
package com.cydelix.mobile.android.core.common.config

import java.util.Date

/**
 * This is a mutable Clock implementation
 */
class ClockImpl: Clock {
    override var systemCurrentTimeMillis: Long = 0L
        get() = if (field > 0L) field else System.currentTimeMillis()
        internal set

    override var offset: Long = 0L
        internal set

    override fun date(timestamp: Long): Date {
        return Date(timestamp)
    }

    override fun currentTimeMillis(): Long {
        return systemCurrentTimeMillis - offset
    }

    override fun currentDateTime(date: Date): String {
        return date.toUtcString()
    }

    override fun updateOffset(timestamp: Long) {
        // Example: system time 10000 and timestamp 9000 give offset 1000, so currentTimeMillis
        // then returns 9000.
        offset = systemCurrentTimeMillis - timestamp
    }
}
