package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The backend's answer to a verified purchase: until when it is valid and which learn languages it
 * unlocks.
 */
@JsonClass(generateAdapter = true)
data class GooglePlayVerificationResult(

    @Json(name = "id")
    val id: String,

    @Json(name = "valid_until")
    val validUntil: String? = null,

    @Json(name = "learn_languages")
    val learnLanguages: List<PurchasedLanguage> = emptyList()

)
