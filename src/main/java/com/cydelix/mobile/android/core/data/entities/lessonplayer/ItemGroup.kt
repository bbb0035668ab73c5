/*
 * A group of trainer items with an optional title and image; both may be null, and missing items
 * read as an empty list.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.cydelix.mobile.android.core.data.entities.Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemGroup(

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "items")
    val items: List<Item> = emptyList()

)
