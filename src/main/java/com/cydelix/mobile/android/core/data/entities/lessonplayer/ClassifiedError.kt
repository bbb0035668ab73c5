package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A typical mistake for an item: an attempt text, what should have been written and what was
 * written instead ("is" in the JSON). All keys are required.
 */
@JsonClass(generateAdapter = true)
data class ClassifiedError(

    @Json(name = "interaction_index")
    val interactionIndex: Int,

    @Json(name = "trainer_item_uuid")
    val trainerItemUuid: String,

    @Json(name = "attempt_text")
    val attemptText: String,

    @Json(name = "error_class")
    val errorClass: String,

    @Json(name = "should")
    val should: String,

    @Json(name = "is")
    val having: String

)
