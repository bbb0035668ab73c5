package com.cydelix.mobile.android.core.domain.download

/**
 * What happened to a download.
 */
enum class DownloadDataEventType {
    /**
     * Cancel and error are separate types, so a cancel is not reported as failure.
     */
    DOWNLOAD_STARTED,
    DOWNLOAD_FINISHED,
    DOWNLOAD_CANCELLED,
    DOWNLOAD_ERROR
}
