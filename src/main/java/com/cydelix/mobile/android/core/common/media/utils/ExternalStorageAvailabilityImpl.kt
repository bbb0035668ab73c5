package com.cydelix.mobile.android.core.common.media.utils

import android.os.Environment

/**
 * External storage counts as available when it is mounted for reading and writing.
 */
class ExternalStorageAvailabilityImpl : ExternalStorageAvailability {
    /**
     * MEDIA_MOUNTED_READ_ONLY and every other state count as unavailable.
     */
    override fun isExternalStorageAvailable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}
