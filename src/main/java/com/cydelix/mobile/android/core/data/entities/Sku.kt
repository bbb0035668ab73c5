package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A product offered for a learn language; period is the subscription length as the backend gives
 * it.
 */
@JsonClass(generateAdapter = true)
data class Sku(

    @Json(name = "id")
    val id: String?,

    @Json(name = "learn_language_alpha3")
    val learnLanguageAlpha3: String?,

    @Json(name = "period")
    val period: Int?,

    @Json(name = "promoted")
    val promoted: Boolean = false

)
