/*
 * Stores review-session lists as JSON files in one given directory, one file per key.
 */
package com.cydelix.mobile.android.core.data.reviewsession.local

import com.cydelix.mobile.android.core.common.config.Clock
import com.squareup.moshi.Moshi
import java.io.File

class ReviewSessionListLocalStorageImpl(
    moshi: Moshi,
    clock: Clock,
    private val storageDir: File
) : ReviewSessionListLocalStorage(moshi, clock) {
    override fun getStorageDir() = storageDir

    /**
     * Example: locale en, learnLanguage de, uuid u1 and a type named DAILY give
     * en_de_u1_DAILY.json.
     */
    override fun fileName(key: ReviewSessionStorageKey): String =
        "${key.locale}_${key.learnLanguage}_${key.uuid}_${key.type.name}.json"
}
