/*
 * Converts a LearningData to and from a JSON object with a single "lesson" key, and hands the
 * nested value to the Lesson adapter that Moshi supplies. Reading skips any other key. A missing
 * "lesson" key leaves lesson null instead of falling back to a default.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearningDataJsonAdapter(moshi: Moshi) : JsonAdapter<LearningData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lesson")

    /**
     * nullSafe makes a JSON null read as a Kotlin null and lets a null lesson be written, so the
     * wrapped Lesson adapter itself never receives null.
     */
    private val nullableLessonAdapter: JsonAdapter<Lesson?> = moshi.adapter<Lesson?>(
        Lesson::class.java
    ).nullSafe()

    override fun fromJson(reader: JsonReader): LearningData {
        var lesson: Lesson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lesson = nullableLessonAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData(
            lesson = lesson
        )
    }

    override fun toJson(writer: JsonWriter, value: LearningData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lesson")
        nullableLessonAdapter.toJson(writer, value.lesson)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LearningData)"
}
