/*
 * Converts ClientConfig to and from a JSON object whose single key, "status", holds an AppStatus
 * handled by Moshi's AppStatus adapter. Writing always emits "status". Reading skips unrecognised
 * keys.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ClientConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * nonNull means an explicit "status": null fails the read instead of becoming null.
     */
    private val clientStatusAdapter: JsonAdapter<AppStatus> = moshi.adapter(AppStatus::class.java).nonNull()

    override fun toJson(writer: JsonWriter, value: ClientConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status"); clientStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ClientConfig {
        var status: AppStatus? = null

        reader.beginObject()
        while (reader.hasNext()) { when (reader.selectName(options)) {
            0 -> status = clientStatusAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
            -1 -> { reader.skipName(); reader.skipValue() }
        }}
        reader.endObject()

        // A missing "status" keeps whatever status ClientConfig() sets. Only a present, non-null
        // value replaces it through copy.
        val config = ClientConfig()
        return config.copy(
            status = status ?: config.status,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClientConfig)"
}
