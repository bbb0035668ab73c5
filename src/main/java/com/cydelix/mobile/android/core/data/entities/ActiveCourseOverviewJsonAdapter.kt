/*
 * Moshi adapter for ActiveCourseOverview, a JSON object whose only known key is id. Reading skips
 * every other key and requires id to be present and non-null. Writing emits only id.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActiveCourseOverviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveCourseOverview>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ActiveCourseOverview {
        var idValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the id key appears more than once, each occurrence overwrites the last,
                    // so the final one wins.
                    idValue = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the default-backed data adapters, a missing id is an error: {} throws Required
        // property 'id' missing.
        return ActiveCourseOverview(
                id = idValue
                        ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveCourseOverview?) {
        // A null value is refused here, so writing null needs the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActiveCourseOverview)"
}
