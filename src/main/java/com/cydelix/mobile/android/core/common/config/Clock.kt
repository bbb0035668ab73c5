package com.cydelix.mobile.android.core.common.config

import java.util.Date

/**
 * The app's clock: the device time, corrected by the offset to the server time.
 */
interface Clock {
    val systemCurrentTimeMillis: Long

    val offset: Long

    fun date(timestamp: Long): Date

    fun currentTimeMillis(): Long

    fun currentDateTime(date: Date): String

    fun updateOffset(timestamp: Long)

    /**
     * now, timestamp, toTimestamp and setServerDate rest on the abstract members, so
     * implementations supply only those.
     */
    fun now(): Date = date(currentTimeMillis())

    fun timestamp(): String = currentDateTime(now())

    fun toTimestamp(date: Date): String = currentDateTime(date)

    fun setServerDate(date: Date) = updateOffset(date.time)
}
