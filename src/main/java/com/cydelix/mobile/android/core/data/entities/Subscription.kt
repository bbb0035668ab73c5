/*
 * Holds whether a subscription is active, defaulting to false when JSON omits the field.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(

    @Json(name = "active")
    val active: Boolean = false

)
