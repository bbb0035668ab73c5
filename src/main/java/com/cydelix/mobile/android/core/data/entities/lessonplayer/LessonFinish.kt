package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * That a lesson was finished, in which context and when; createdAt is sent as the backend's
 * timestamp text.
 */
@JsonClass(generateAdapter = true)
data class LessonFinish(

    @Json(name = "context")
    val context: LessonFinishContext? = null,

    @Json(name = "created_at")
    val createdAt: String? = null

)
