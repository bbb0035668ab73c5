/*
 * Holds the backend's error body under "error"; it is null when the key is missing.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorData(

    @Json(name = "error")
    val error: Error? = null

)
