/*
 * Parses RFC 2822 date strings, like the example below, into Date values.
 */
package com.cydelix.mobile.android.core.data.cache2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Example rfc2822: Thu, 27 Apr 2017 07:33:20 +0000
private val rfc2822Format = object : ThreadLocal<SimpleDateFormat>() {
    // Each thread gets its own SimpleDateFormat, since that class is not safe to share across
    // threads.
    public override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
    }
}

fun String.rfc2822ToDate(): Date = parseRfc2822(this)

private fun parseRfc2822(source: String): Date =
    rfc2822Format.get()?.parse(source)!!
