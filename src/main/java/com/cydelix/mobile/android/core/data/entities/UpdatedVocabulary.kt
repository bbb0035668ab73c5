package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Review results sent back to the backend.
 */
@JsonClass(generateAdapter = true)
data class UpdatedVocabulary(

    @Json(name = "items")
    val items: List<UpdatedVocabularyItem> = emptyList()

)
