/*
 * Converts AuthData to and from a JSON object with one recognised key, "authentication". That key
 * holds an Auth, which the Auth adapter obtained from Moshi reads and writes. Writing always emits
 * the key. Reading skips unknown keys and keeps the AuthData default when the key is absent.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthDataJsonAdapter(moshi: Moshi) : JsonAdapter<AuthData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authentication")

    /**
     * nonNull makes a JSON null for the nested value fail instead of producing a null Auth.
     */
    private val authAdapter: JsonAdapter<Auth> = moshi.adapter(Auth::class.java).nonNull()

    override fun toJson(writer: JsonWriter, value: AuthData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authentication"); authAdapter.toJson(writer, value.authentication)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AuthData {
        var authentication: Auth? = null

        reader.beginObject()
        // selectName returns 0 for "authentication" and -1 for any other name. Skipping both name
        // and value keeps the reader positioned on the next key.
        while (reader.hasNext()) { when (reader.selectName(options)) {
            0 -> authentication = authAdapter.fromJson(reader)
                ?: throw JsonDataException("Non-null value 'authentication' was null at ${reader.path}")
            -1 -> { reader.skipName(); reader.skipValue() }
        }}
        reader.endObject()

        val data = AuthData()
        return data.copy(
            authentication = authentication ?: data.authentication,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthData)"
}
