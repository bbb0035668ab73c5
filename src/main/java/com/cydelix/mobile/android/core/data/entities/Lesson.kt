package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A lesson of a course. Its content is fetched by id and include id; includeId and imageId are
 * null while include or image is missing.
 */
@JsonClass(generateAdapter = true)
data class Lesson(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "key")
    val key: String? = null,

    @Json(name = "unlocked")
    val isUnlocked: Boolean = false,

    @Json(name = "completed")
    val isCompleted: Boolean = false,

    @Json(name = "highlighted")
    val isHighlighted: Boolean = false,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "include")
    val include: Include? = null

) {
    /**
     * Derived on every read and not a constructor field, so copy() and the JSON adapter never set
     * it. Change include instead.
     */
    val includeId: String?
        get() = include?.id

    /**
     * Likewise derived from image, never stored.
     */
    val imageId: String?
        get() = image?.id
}
