/*
 * Names what a lesson finish was recorded for: its context type and id, each null when absent.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LessonFinishContext(

    @Json(name = "type")
    val type: LessonContextType? = null,

    @Json(name = "id")
    val id: String? = null

)
