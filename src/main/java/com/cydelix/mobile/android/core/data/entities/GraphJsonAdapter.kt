/*
 * Converts a Graph to and from a JSON object with the keys learn_language and
 * content_last_modified, using the LearnLanguage and Date adapters supplied by Moshi. fromJson
 * requires learn_language, treats content_last_modified as optional and nullable, and skips
 * unknown keys. toJson always writes both keys.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.util.Date

class GraphJsonAdapter(moshi: Moshi) : JsonAdapter<Graph>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "learn_language", "content_last_modified"
    )

    private val learnLanguageAdapter: JsonAdapter<LearnLanguage> =
        moshi.adapter(LearnLanguage::class.java).nonNull()

    /**
     * The Date adapter that the given Moshi instance provides decides the date format read and
     * written here; nullSafe allows the date to be null.
     */
    private val nullableDateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(Graph)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Graph {
        var learnLanguage: LearnLanguage? = null
        var contentLastModified: Date? = null
        // The flag separates an explicit null date, which is kept as null, from a missing key,
        // which keeps Graph's default.
        var contentLastModifiedSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> learnLanguage = learnLanguageAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'learnLanguage' was null at ${reader.path}"
                    )
                1 -> {
                    contentLastModified = nullableDateAdapter.fromJson(reader)
                    contentLastModifiedSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // learnLanguage has no default, so an object without learn_language fails here, after the
        // whole object has been consumed.
        if (learnLanguage == null) {
            throw JsonDataException("Required property 'learnLanguage' missing at ${reader.path}")
        }
        // copy keeps learnLanguage and overrides the date only when the key was present.
        val result = Graph(learnLanguage)
        return result.copy(
            contentLastModified = if (contentLastModifiedSet)
                contentLastModified else result.contentLastModified
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: Graph?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("learn_language")
        learnLanguageAdapter.toJson(writer, value.learnLanguage)
        writer.name("content_last_modified")
        nullableDateAdapter.toJson(writer, value.contentLastModified)
        writer.endObject()
    }
}
