package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A lesson's content: its trainers in playing order.
 */
@JsonClass(generateAdapter = true)
data class Lesson(

    @Json(name = "id")
    val id: String,

    @Json(name = "trainers")
    val trainers: List<Trainer> = emptyList(),

    val title: String? = null

)
