/*
 * Converts Auth to and from a JSON object with the string keys "authentication_token" and "uuid",
 * which map to authToken and uuid. Writing emits both keys in that order. Reading requires both: a
 * null value or a missing key raises JsonDataException, while any other key is skipped.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthJsonAdapter(moshi: Moshi) : JsonAdapter<Auth>() {
    /**
     * The option indices must match the when branches in fromJson: 0 is the token and 1 is the
     * uuid. Reordering this list would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authentication_token", "uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun toJson(writer: JsonWriter, value: Auth?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authentication_token"); stringAdapter.toJson(writer, value.authToken)
        writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Auth {
        var authToken: String? = null
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) { when (reader.selectName(options)) {
            0 -> authToken = stringAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'authToken' was null at ${reader.path}")
            1 -> uuid = stringAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'uuid' was null at ${reader.path}")
            -1 -> { reader.skipName(); reader.skipValue() }
        }}
        reader.endObject()

        // The presence checks run only after the whole object is read, so the keys may appear in
        // any order. For example, {"uuid":"a"} fails here, naming authToken as missing.
        return Auth(
            authToken = authToken ?: throw JsonDataException("Required property 'authToken' missing at ${reader.path}"),
            uuid = uuid ?: throw JsonDataException("Required property 'uuid' missing at ${reader.path}"),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(Auth)"
}
