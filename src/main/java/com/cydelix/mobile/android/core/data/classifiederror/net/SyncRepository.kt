package com.cydelix.mobile.android.core.data.classifiederror.net

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedErrorData
import io.reactivex.Single

/**
 * Fetches the classified errors of one lesson from the item errors endpoint.
 */
class SyncRepository(
    private val apiClient: ItemErrorsApiClient
) : ClassifiedErrorService {
    /**
     * Passes all four arguments on unchanged and in the same order; nothing is cached here.
     */
    override fun get(
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String,
        lessonIncludeId: String
    ): Single<ClassifiedErrorData> = apiClient.get(locale, learnLanguageAlpha3, uuid, lessonIncludeId)
}
