package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What the backend says about this app version; a missing "status" reads as OK.
 */
@JsonClass(generateAdapter = true)
data class ClientConfig(

    @Json(name = "status")
    val status: AppStatus = AppStatus.OK

)
