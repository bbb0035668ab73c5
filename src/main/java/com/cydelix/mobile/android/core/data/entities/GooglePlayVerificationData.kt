/*
 * Wraps a GooglePlayVerification under "google_play_verification"; it is null when the key is
 * missing.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePlayVerificationData(

    @Json(name = "google_play_verification")
    val googlePlayVerification: GooglePlayVerification? = null

)
