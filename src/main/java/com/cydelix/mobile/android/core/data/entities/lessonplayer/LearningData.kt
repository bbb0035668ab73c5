package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of one lesson as the lesson endpoint sends it; lesson is null when the JSON has
 * none.
 */
@JsonClass(generateAdapter = true)
data class LearningData(

    @Json(name = "lesson")
    val lesson: Lesson?

)
