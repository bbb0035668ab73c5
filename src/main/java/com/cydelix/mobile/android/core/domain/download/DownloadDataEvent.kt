package com.cydelix.mobile.android.core.domain.download

/**
 * An event of the download of [model].
 */
data class DownloadDataEvent<T>(val type: DownloadDataEventType, val model: T)
