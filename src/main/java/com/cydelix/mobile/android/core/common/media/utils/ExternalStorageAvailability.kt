/*
 * Abstracts a check for whether external storage can be used.
 */
package com.cydelix.mobile.android.core.common.media.utils

interface ExternalStorageAvailability {
    fun isExternalStorageAvailable(): Boolean
}
