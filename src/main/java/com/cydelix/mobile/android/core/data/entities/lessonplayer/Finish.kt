/*
 * A finished lesson, made of its finish context under "context" and a creation time string; both
 * keys are required.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Finish(

    @Json(name = "context")
    val lessonFinishContext: LessonFinishContext,

    @Json(name = "created_at")
    val createdAt: String

)
