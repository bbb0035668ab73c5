/*
 * Converts a lesson player Finish to and from a JSON object with the keys context and created_at,
 * using Moshi. fromJson reads the object key by key and passes each known value to a non-null
 * nested adapter. It builds Finish only after the whole object is read. toJson writes the same two
 * keys in a fixed order. Both keys are required, so a JSON null or a missing key ends in
 * JsonDataException.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FinishJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Finish>() {
    /**
     * selectName returns a key's position in this list, so branch 0 in fromJson handles context
     * and branch 1 handles created_at.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("context", "created_at")
    private val lessonFinishContextAdapter: JsonAdapter<LessonFinishContext> =
        moshi.adapter<LessonFinishContext>(LessonFinishContext::class.java).nonNull()
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): Finish {
        var lessonFinishContext: LessonFinishContext? = null
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lessonFinishContext = lessonFinishContextAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'lessonFinishContext' was null at " + reader.path
                        )
                }

                1 -> {
                    createdAt = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'createdAt' was null at " + reader.path
                        )
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, so the error comes once the whole
        // object has been consumed.
        return Finish(
            lessonFinishContext = lessonFinishContext ?: throw JsonDataException(
                "Required property 'lessonFinishContext' missing at " + reader.path),
            createdAt = createdAt ?: throw JsonDataException(
                "Required property 'createdAt' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: Finish?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        lessonFinishContextAdapter.toJson(writer, value.lessonFinishContext)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Finish").append(')') }
}
