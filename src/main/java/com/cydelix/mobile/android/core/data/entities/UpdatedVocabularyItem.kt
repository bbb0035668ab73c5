/*
 * One reviewed item, given by its required id, with its mistake count, which is 0 when absent.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedVocabularyItem(

    @Json(name = "id")
    val id: String,

    @Json(name = "mistakes")
    val mistakes: Int = 0

)
