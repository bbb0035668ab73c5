package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Paging information of a list response.
 */
@JsonClass(generateAdapter = true)
data class Meta(

    @Json(name = "total_items")
    val totalItems: Int = 0

)
