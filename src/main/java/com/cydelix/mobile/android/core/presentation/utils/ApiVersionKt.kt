package com.cydelix.mobile.android.core.presentation.utils

import android.os.Build

/**
 * Runs [block] only when the device API level is at least [lowerApiLevel];
 * returns null otherwise.
 */
inline fun onApiOrHigher(lowerApiLevel: Int, block: () -> Unit): Unit? = if (Build.VERSION.SDK_INT >= lowerApiLevel) {
    block()
} else {
    // Returning null rather than Unit lets callers chain ?: to run a fallback on older devices.
    null
}
