/*
 * Extensions that let callers download, cancel or observe a Review download using only locale,
 * learnLanguageAlpha3 and uuid; each builds the Review type from those same values.
 */
package com.cydelix.mobile.android.core.domain.download

import io.reactivex.Observable

fun DownloadDataTaskManager<Review>.download(
    locale: String,
    learnLanguageAlpha3: String,
    uuid: String
): Observable<DownloadProgress> = download(
    locale = locale,
    learnLanguageAlpha3 = learnLanguageAlpha3,
    uuid = uuid,
    type = Review(locale, learnLanguageAlpha3, uuid)
)

fun DownloadDataTaskManager<Review>.cancel(
    locale: String,
    learnLanguageAlpha3: String,
    uuid: String
) {
    cancel(
        locale = locale,
        learnLanguageAlpha3 = learnLanguageAlpha3,
        uuid = uuid,
        type = Review(locale, learnLanguageAlpha3, uuid)
    )
}

/**
 * The result is nullable because the manager's own observe result is returned as is.
 */
fun DownloadDataTaskManager<Review>.observe(
    locale: String,
    learnLanguageAlpha3: String,
    uuid: String
): Observable<DownloadProgress>? = observe(
    locale = locale,
    learnLanguageAlpha3 = learnLanguageAlpha3,
    uuid = uuid,
    type = Review(locale, learnLanguageAlpha3, uuid)
)
