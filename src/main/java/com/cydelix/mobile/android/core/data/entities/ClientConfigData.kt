/*
 * Body of the client config response; a missing "client_config" key yields a ClientConfig whose
 * status is OK.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientConfigData(

    @Json(name = "client_config")
    val clientConfig: ClientConfig = ClientConfig()

) {
    fun toClientConfig(): ClientConfig = clientConfig
}
