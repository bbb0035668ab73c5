/*
 * Converts a LessonFinishData to and from a JSON object holding one "finish" key, whose value goes
 * through the LessonFinish adapter that Moshi resolves. Reading starts from LessonFinishData() and
 * overrides finish only when the key was present. An explicit null therefore replaces the default,
 * but a missing key does not.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LessonFinishDataJsonAdapter(moshi: Moshi) : JsonAdapter<LessonFinishData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("finish")

    private val nullableLessonFinishAdapter: JsonAdapter<LessonFinish?> =
        moshi.adapter<LessonFinish?>(
        LessonFinish::class.java
    ).nullSafe()

    override fun fromJson(reader: JsonReader): LessonFinishData {
        var finish: LessonFinish? = null
        var finishSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If "finish" appears twice, each read overwrites the previous one, so the later value
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    finish = nullableLessonFinishAdapter.fromJson(reader)
                    finishSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = LessonFinishData()
        return result.copy(
            finish = if (finishSet) finish else result.finish
        )
    }

    override fun toJson(writer: JsonWriter, value: LessonFinishData?) {
        // Throws on a null top-level value, so callers that may pass null need the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("finish")
        nullableLessonFinishAdapter.toJson(writer, value.finish)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LessonFinishData)"
}
