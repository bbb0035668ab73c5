package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The token and user id the app authenticates with; DEFAULT, with both empty, stands for no
 * login.
 */
@JsonClass(generateAdapter = true)
data class Auth(

    @Json(name = "authentication_token")
    val authToken: String,

    @Json(name = "uuid")
    val uuid: String

) {
    companion object {
        @JvmField
        val DEFAULT = Auth("", "")
    }
}
