/*
 * Converts Sound objects to and from a JSON object that holds one required string key, id.
 * fromJson skips any other key and fails with JsonDataException if id is missing or null. toJson
 * writes only id.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SoundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sound>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Sound").append(')')
    }

    override fun fromJson(reader: JsonReader): Sound {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'id' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Two failures are handled separately. A null id is caught while its key is read, and an
        // absent id is caught here once the object is closed; both messages report the reader's
        // path.
        return Sound(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
        )
    }

    /**
     * A null Sound is rejected with NullPointerException, so callers that need null output must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Sound?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
