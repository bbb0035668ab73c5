package com.cydelix.mobile.android.media.android

import android.os.Environment

/**
 * @return [Boolean] true if external storage is available for reading and writing.
 */
fun isExternalStorageAvailable(): Boolean {
    return isExternalStorageMounted()
}

private fun isExternalStorageMounted(): Boolean {
    var mediaIsAvailable = false
    // A mounted state means readable and writable; read-only mounts report a different state and
    // fall through.
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        mediaIsAvailable = true
    } else if (!Environment.isExternalStorageRemovable()) {
        // External storage is available and is not removable.
        mediaIsAvailable = true
    }
    return mediaIsAvailable
}
