package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One page of learned items, with the paging parameters and totals of the whole list.
 */
@JsonClass(generateAdapter = true)
data class TrainerItemData(

    @Json(name = "_params")
    val params: Params? = null,

    @Json(name = "learned_items")
    val trainerItems: List<TrainerItem> = emptyList(),

    @Json(name = "_meta")
    val meta: Meta? = null

)
