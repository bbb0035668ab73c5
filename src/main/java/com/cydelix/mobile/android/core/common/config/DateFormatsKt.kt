/*
 * Converts between Date and second-precision UTC strings ending in a literal Z. Each thread keeps
 * its own SimpleDateFormat, because that class is not thread-safe.
 */
package com.cydelix.mobile.android.core.common.config

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val dateFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {

    override fun initialValue(): SimpleDateFormat {
        return createFormat()
    }

    protected fun createFormat(): SimpleDateFormat {
        val sdFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        sdFormat.timeZone = TimeZone.getTimeZone("UTC")
        return sdFormat
    }
}

/**
 * parse throws ParseException when the text does not match the pattern.
 */
fun String.toDate(): Date = dateFormat.get().parse(this)

fun Date.toUtcString(): String = dateFormat.get().format(this)
