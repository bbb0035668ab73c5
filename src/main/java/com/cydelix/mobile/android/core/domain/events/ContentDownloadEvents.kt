package com.cydelix.mobile.android.core.domain.events

/**
 * Tracks downloads of content: lessons and review sessions.
 */
interface ContentDownloadEvents {
    /**
     * userInitiated separates downloads the user started from the others.
     */
    fun trackLessonDownload(lessonIncludeId: String, userInitiated: Boolean)

    fun trackReviewSessionDownload(userInitiated: Boolean)
}
