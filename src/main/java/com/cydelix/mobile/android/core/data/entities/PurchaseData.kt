/*
 * Wraps the backend's purchase answer under "purchase"; toVerificationResult hands it out, null
 * when the key was missing.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseData(

    @Json(name = "purchase")
    val purchase: GooglePlayVerificationResult? = null

) {
    fun toVerificationResult(): GooglePlayVerificationResult? = purchase
}
