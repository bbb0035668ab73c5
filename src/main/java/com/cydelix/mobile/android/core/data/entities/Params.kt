package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The query parameters of the first, last, next and previous page of a list response; null where
 * there is no such page.
 */
@JsonClass(generateAdapter = true)
data class Params(

    @Json(name = "first")
    val first: Map<String, String>? = null,

    @Json(name = "last")
    val last: Map<String, String>? = null,

    @Json(name = "next")
    val next: Map<String, String>? = null,

    @Json(name = "prev")
    val prev: Map<String, String>? = null

) {
    /**
     * A null and an empty map count alike, so params holding only empty maps is empty.
     */
    fun isEmpty() = first.isNullOrEmpty() && last.isNullOrEmpty() && next.isNullOrEmpty() && prev.isNullOrEmpty()
}
