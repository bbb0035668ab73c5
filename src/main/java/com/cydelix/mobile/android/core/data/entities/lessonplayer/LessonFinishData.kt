/*
 * Holds a lesson finish under the finish key of the request body.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LessonFinishData(

    @Json(name = "finish")
    val finish: LessonFinish? = null

)
