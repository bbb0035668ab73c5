/*
 * Converts a LessonFinish to and from a JSON object with "context" and "created_at" keys, mapping
 * the snake_case key to the createdAt property. The nested context is read and written through the
 * LessonFinishContext adapter that Moshi resolves, so a finish payload nests LessonFinishData,
 * then LessonFinish, then LessonFinishContext. Reading applies only the keys that appeared onto a
 * LessonFinish() built from its defaults.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LessonFinishJsonAdapter(moshi: Moshi) : JsonAdapter<LessonFinish>() {
    private val options: JsonReader.Options = JsonReader.Options.of("context", "created_at")

    private val nullableLessonFinishContextAdapter: JsonAdapter<LessonFinishContext?> =
        moshi.adapter<LessonFinishContext?>(
        LessonFinishContext::class.java
    ).nullSafe()

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java)
        .nullSafe()

    override fun fromJson(reader: JsonReader): LessonFinish {
        var context: LessonFinishContext? = null
        var createdAt: String? = null
        var contextSet = false
        var createdAtSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    context = nullableLessonFinishContextAdapter.fromJson(reader)
                    contextSet = true
                }
                1 -> {
                    // created_at is kept as the raw string with no date parsing here, and a JSON
                    // null sets createdAt to null instead of the default.
                    createdAt = nullableStringAdapter.fromJson(reader)
                    createdAtSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = LessonFinish()
        return result.copy(
            context = if (contextSet) context else result.context,
            createdAt = if (createdAtSet) createdAt else result.createdAt
        )
    }

    override fun toJson(writer: JsonWriter, value: LessonFinish?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        nullableLessonFinishContextAdapter.toJson(writer, value.context)
        // Write order matches the order in options, though reading accepts the keys in any order.
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LessonFinish)"
}
