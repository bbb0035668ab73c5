package com.cydelix.mobile.android.core.domain.download

import io.reactivex.Observable

/**
 * One download of [T]; started by download, followed by observe, stopped by cancel.
 */
interface DownloadDataTask<in T> {
    /**
     * Returns the task itself so observe can be chained on the call.
     */
    fun download(locale: String, learnLanguageAlpha3: String, uuid: String, model: T): DownloadDataTask<T>

    fun observe(): Observable<DownloadProgress>

    fun cancel()
}
