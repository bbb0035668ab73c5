/*
 * Maps a Session to and from a JSON object with four string keys: access_key_id,
 * secret_access_key, session_token and uuid. All four are read and written through one non-null
 * String adapter. Reading gathers each key into a local and builds the Session only after the
 * object closes, so the keys may come in any order. Each field is required: a null value or a
 * missing key ends the read with JsonDataException. Writing emits all four keys in the fixed order
 * shown.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {
    /**
     * selectName returns indexes 0 to 3 in the order of this list, and the when branches below
     * depend on that order.
     */
    private val options = JsonReader.Options.of("access_key_id", "secret_access_key",
        "session_token", "uuid")
    /**
     * One adapter serves all four fields; nonNull makes it reject a JSON null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): Session = readSession(reader)

    override fun toJson(writer: JsonWriter, value: Session?) {
        writeSession(writer, value)
    }

    public fun readSession(reader: JsonReader): Session {
        var accessKeyId: String? = null
        var secretAccessKey: String? = null
        var sessionToken: String? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> accessKeyId = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'accessKeyId' was null at ${reader.path}")
                1 -> secretAccessKey = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'secretAccessKey' was null at ${reader.path}")
                2 -> sessionToken = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'sessionToken' was null at ${reader.path}")
                3 -> uuid = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'uuid' was null at ${reader.path}")
                -1 -> {
                    // Unrecognised keys are consumed and discarded instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so the first absent field is the one
        // reported. For example, input holding only "uuid" fails naming accessKeyId.
        return Session(
                accessKeyId = accessKeyId ?: throw
                    JsonDataException("Required property 'accessKeyId' missing at ${reader.path}"),

                secretAccessKey = secretAccessKey ?: throw
                    JsonDataException("Required property 'secretAccessKey' missing at ${reader.path}"),

                sessionToken = sessionToken ?: throw
                    JsonDataException("Required property 'sessionToken' missing at ${reader.path}"),

                uuid = uuid ?: throw
                    JsonDataException("Required property 'uuid' missing at ${reader.path}")
        )
    }

    public fun writeSession(writer: JsonWriter, value: Session?) {
        // Writing a null Session is refused; callers must wrap the adapter with nullSafe for that.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_key_id")
        stringAdapter.toJson(writer, value.accessKeyId)
        writer.name("secret_access_key")
        stringAdapter.toJson(writer, value.secretAccessKey)
        writer.name("session_token")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Session)" 
}
