/*
 * Converts a LessonFinishContext to and from a JSON object with "type" and "id" keys. While
 * reading, it records for each key whether that key appeared. It then builds the object from the
 * no-argument constructor and copies in only the values it read, so absent keys keep the class
 * defaults. Writing always emits both keys in a fixed order.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LessonFinishContextJsonAdapter(moshi: Moshi) : JsonAdapter<LessonFinishContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val nullableLessonFinishTypeAdapter: JsonAdapter<LessonContextType?> =
        moshi.adapter<LessonContextType?>(
        LessonContextType::class.java
    ).nullSafe()

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java)
        .nullSafe()

    override fun fromJson(reader: JsonReader): LessonFinishContext {
        var type: LessonContextType? = null
        var id: String? = null
        // The flags separate an absent key from an explicit null: {"id": null} sets id to null,
        // while {} keeps the default id from LessonFinishContext().
        var typeSet = false
        var idSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableLessonFinishTypeAdapter.fromJson(reader)
                    typeSet = true
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                -1 -> {
                    // selectName returns -1 for names outside options, and both the name and its
                    // value must be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = LessonFinishContext()
        return result.copy(
            type = if (typeSet) type else result.type,
            id = if (idSet) id else result.id
        )
    }

    override fun toJson(writer: JsonWriter, value: LessonFinishContext?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableLessonFinishTypeAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LessonFinishContext)"
}
