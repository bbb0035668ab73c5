package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Temporary credentials handed out by the backend for the user with the given uuid.
 */
@JsonClass(generateAdapter = true)
data class Session(

    @Json(name = "access_key_id")
    val accessKeyId: String,

    @Json(name = "secret_access_key")
    val secretAccessKey: String,

    @Json(name = "session_token")
    val sessionToken: String,

    @Json(name = "uuid")
    val uuid: String

)
