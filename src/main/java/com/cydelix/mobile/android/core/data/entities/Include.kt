/*
 * An include referred to by its required id, which Lesson.includeId reads.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Include(

    @Json(name = "id")
    val id: String

)
