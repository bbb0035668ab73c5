/*
 * Wraps session credentials under "session"; toSession returns them, or null when the key is
 * absent.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionData(

    @Json(name = "session")
    val session: Session? = null

) {
    fun toSession(): Session? = session
}
