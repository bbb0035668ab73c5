/*
 * Declares how classified error data for a lesson is fetched, keyed by locale, learning language,
 * uuid and lessonIncludeId.
 */
package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedErrorData
import io.reactivex.Single

interface ClassifiedErrorRepository {
    fun get(locale: String, learnLanguage: String, uuid: String, lessonIncludeId: String): Single<ClassifiedErrorData>
}
