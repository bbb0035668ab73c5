package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page of review vocabulary together with the exercise type it is reviewed in.
 */
@JsonClass(generateAdapter = true)
data class ReviewSession(

    @Json(name = "vocabulary")
    val vocabulary: Vocabulary,

    @Json(name = "interaction_type")
    val interactionType: ExerciseType

)
