/*
 * Converts ClientConfigData to and from a JSON object with one recognised key, "client_config".
 * That key holds a ClientConfig, which the ClientConfig adapter from Moshi handles. Writing always
 * emits the key. Reading skips other keys and falls back to the ClientConfigData default when the
 * key is absent.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<ClientConfigData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_config")

    /**
     * nonNull turns a JSON null under "client_config" into a failure rather than a null value.
     */
    private val clientConfigAdapter: JsonAdapter<ClientConfig> = moshi.adapter(ClientConfig::class.java).nonNull()

    override fun toJson(writer: JsonWriter, value: ClientConfigData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_config"); clientConfigAdapter.toJson(writer, value.clientConfig)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ClientConfigData {
        var clientConfig: ClientConfig? = null

        reader.beginObject()
        while (reader.hasNext()) { when (reader.selectName(options)) {
            0 -> clientConfig = clientConfigAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'clientConfig' was null at ${reader.path}")
            -1 -> { reader.skipName(); reader.skipValue() }
        }}
        reader.endObject()

        // Builds a default instance and copies only the value that was read over it. So {} or
        // {"other":1} yields ClientConfigData() unchanged.
        val data = ClientConfigData()
        return data.copy(
            clientConfig = clientConfig ?: data.clientConfig,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClientConfigData)"
}
