package com.cydelix.mobile.android.core.domain.download

/**
 * How far a download has come: [current] of [max] parts are done.
 */
data class DownloadProgress(val current: Int, val max: Int = 0)
