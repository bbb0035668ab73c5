package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the alphabet endpoint, in both directions; a missing "alphabet" reads as Characters.EMPTY.
 */
@JsonClass(generateAdapter = true)
data class AlphabetData(

    @Json(name = "alphabet")
    val alphabet: Characters = Characters.EMPTY

)
