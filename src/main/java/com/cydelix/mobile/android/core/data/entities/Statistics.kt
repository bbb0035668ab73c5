package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Review counts of the user; each count missing from the JSON reads as 0.
 */
@JsonClass(generateAdapter = true)
data class Statistics(

    @Json(name = "next_session_count")
    val nextSessionCount: Int = 0,

    @Json(name = "due_vocabulary_count")
    val dueVocabularyCount: Int = 0,

    @Json(name = "total_vocabulary_count")
    val totalVocabularyCount: Int = 0

)
