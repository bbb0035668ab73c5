package com.cydelix.mobile.android.core.data.lesson.net

import com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinishData
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for lesson content and lesson finishes.
 */
interface ContentApi {
    /**
     * Retrofit leaves out the include query when it is null.
     */
    @GET("v1.2.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/lessons/{lesson_uuid}/")
    fun fetchLesson(
        @Path("locale") locale: String,
        @Path("learn_language_alpha3") learnLanguage: String,
        @Path("uuid") uuid: String,
        @Path("lesson_uuid") lessonId: String,
        @Query("lesson_include_uuid") includeId: String?
    ): Single<LearningData>

    /**
     * A finished lesson is sent under its include id, as the item errors of a lesson are read.
     */
    @POST("v1.2.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/lessons/{lesson_uuid}/finishes/")
    fun completeLesson(
        @Path("locale") locale: String,
        @Path("learn_language_alpha3") learnLanguage: String,
        @Path("uuid") uuid: String,
        @Path("lesson_uuid") lessonIncludeId: String,
        @Body finish: LessonFinishData
    ): Completable
}
