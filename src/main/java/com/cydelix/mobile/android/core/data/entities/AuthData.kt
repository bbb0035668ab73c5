/*
 * Body of the authentication response; a missing "authentication" key yields Auth.DEFAULT, meaning
 * no login.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthData(

    @Json(name = "authentication")
    val authentication: Auth = Auth.DEFAULT

) {
    fun toAuth(): Auth = authentication
}
