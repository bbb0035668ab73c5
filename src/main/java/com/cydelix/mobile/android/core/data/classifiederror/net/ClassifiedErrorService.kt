/*
 * Declares a lookup that returns classified error data as an RxJava Single, keyed by locale, learn
 * language code, account uuid and lesson include id.
 */
package com.cydelix.mobile.android.core.data.classifiederror.net

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedErrorData
import io.reactivex.Single

interface ClassifiedErrorService {

    /**
     * Returns a Single with the classified error data
     */
    fun get(
            locale: String,
            learnLanguageAlpha3: String,
            uuid: String,
            lessonIncludeId: String
    ): Single<ClassifiedErrorData>
}
