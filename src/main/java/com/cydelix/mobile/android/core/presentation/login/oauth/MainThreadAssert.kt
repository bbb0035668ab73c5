/*
 * Throws IllegalStateException with errorMsg when the current thread's looper is not the main
 * looper.
 */
package com.cydelix.mobile.android.core.presentation.login.oauth

import android.os.Looper

private fun assertMainThread(errorMsg: String = "Not on main thread") {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        throw IllegalStateException(errorMsg)
    }
}
