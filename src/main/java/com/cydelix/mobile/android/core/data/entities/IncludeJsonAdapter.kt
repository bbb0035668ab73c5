/*
 * Reads and writes Include as a JSON object with a single string member "id", following the same
 * scan-then-construct pattern as the Image conversion: members are read into a local, and the
 * Include is built only after endObject. A null id and an absent id raise different
 * JsonDataException messages, and both messages carry the reader's path.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IncludeJsonAdapter(moshi: Moshi) : JsonAdapter<Include>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): Include {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                            "Non-null value 'id' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        return Include(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Include?) {
        // Writing a null Include is refused here, so callers that need nulls must wrap this
        // adapter with nullSafe, which handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Include)"
}
