package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A vocabulary item the user has learned, with how often and when it was last reviewed.
 */
@JsonClass(generateAdapter = true)
data class TrainerItem(

    @Json(name = "id")
    val id: String,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "display_language_text")
    val displayLanguageText: String = "",

    @Json(name = "learn_language_text")
    val learnLanguageText: String = "",

    @Json(name = "sound")
    val sound: Sound? = null,

    @Json(name = "times_reviewed")
    val timesReviewed: Int? = null,

    @Json(name = "last_reviewed_at")
    val lastReviewedAt: String? = null

)
