package com.cydelix.mobile.android.core.data.utils.meta

/**
 * When a stored file was created and last written, in epoch milliseconds.
 */
data class FileTimestamps(
    val createdMillis: Long,
    val lastUpdatedMillis: Long
)
