/*
 * Runs a block only when the device API level is at or above, or below, a threshold.
 */
package com.cydelix.mobile.android.core.uilibrary.helpers

import android.os.Build

fun onApiOrAbove(sdkInt: Int, block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= sdkInt) block.invoke()
}

/**
 * The comparison is strictly lower, so at exactly sdkInt only onApiOrAbove runs its block.
 */
fun onApisLowerThan(sdkInt: Int, block: () -> Unit) {
    if (Build.VERSION.SDK_INT < sdkInt) block.invoke()
}
