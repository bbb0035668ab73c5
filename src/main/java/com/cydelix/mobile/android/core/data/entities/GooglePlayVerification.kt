package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A Google Play purchase as sent to the backend for verification.
 */
@JsonClass(generateAdapter = true)
data class GooglePlayVerification(

    @Json(name = "android_package_id")
    val androidPackageId: String? = null,

    @Json(name = "app_store_price")
    val price: Float = 0f,

    @Json(name = "app_store_currency")
    val appStoreCurrency: String? = null,

    @Json(name = "google_play_order_id")
    val googlePlayOrderId: String? = null,

    @Json(name = "recurring_payment_google_play_reference")
    val recurringPaymentGooglePlayReference: String? = null,

    @Json(name = "subscription_id")
    val subscriptionId: String? = null

)
