/*
 * Reads and writes SessionData as a JSON object with one optional "session" key. Its value passes
 * through a Session adapter that accepts null. Reading starts from a default-constructed
 * SessionData and replaces the session only when the key was present.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SessionData>() {
    private val options = JsonReader.Options.of("session")
    /**
     * nullSafe lets a JSON null read as a null Session, and lets a null session be written as JSON
     * null.
     */
    private val nullableSessionAdapter = moshi.adapter<Session>(Session::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): SessionData = readSessionData(reader)

    override fun toJson(writer: JsonWriter, value: SessionData?) {
        writeSessionData(writer, value)
    }

    public fun readSessionData(reader: JsonReader): SessionData {
        var session: Session? = null
        // This flag is needed because session alone cannot tell an explicit null from a key that
        // never appeared.
        var session_isSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    session = nullableSessionAdapter.fromJson(reader)
                    session_isSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An explicit null in the JSON overrides the default; an absent key keeps it
        val result = SessionData()
        return result.copy(
                session = if (session_isSet) session else result.session
        )
    }

    public fun writeSessionData(writer: JsonWriter, value: SessionData?) {
        // Only a null SessionData is rejected; a null session inside it is written as
        // "session":null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        nullableSessionAdapter.toJson(writer, value.session)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionData)" 
}
