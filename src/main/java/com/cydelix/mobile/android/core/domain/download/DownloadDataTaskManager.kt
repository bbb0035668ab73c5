package com.cydelix.mobile.android.core.domain.download

import io.reactivex.Observable

/**
 * Runs the downloads of [T], one per locale, learn language, account and model.
 */
interface DownloadDataTaskManager<T> {
    fun download(locale: String, learnLanguageAlpha3: String, uuid: String, type: T): Observable<DownloadProgress>

    fun cancel(locale: String, learnLanguageAlpha3: String, uuid: String, type: T)

    fun isDownloading(locale: String, learnLanguageAlpha3: String, uuid: String, type: T): Boolean

    /**
     * Nullable, unlike download, so callers have to handle null.
     */
    fun observe(locale: String, learnLanguageAlpha3: String, uuid: String, type: T): Observable<DownloadProgress>?

    fun events(): Observable<DownloadDataEvent<T>>
}
