/*
 * Retrofit interface that fetches one lesson's classified error data as an RxJava Single from the
 * versioned item_errors path.
 */
package com.cydelix.mobile.android.core.data.classifiederror.net

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedErrorData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ItemErrorsApiClient {

    @GET("v1.2.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/lessons/{lesson_uuid}/item_errors/")
    fun get(
            @Path("locale") locale: String,
            @Path("learn_language_alpha3") learnLanguage: String,
            @Path("uuid") uuid: String,
            @Path("lesson_uuid") lessonIncludeId: String
    ): Single<ClassifiedErrorData>
}
