/*
 * Converts Lesson objects to and from JSON objects with the keys "id" and "trainers", using
 * non-null string and trainer-list adapters taken from the Moshi instance at construction. Reading
 * matches keys by index against a fixed options table, skips unknown keys, rejects explicit nulls
 * and requires "id". A missing "trainers" falls back to the constructor default. Writing always
 * emits both keys and rejects a null Lesson.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LessonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Lesson>() {

    /**
     * Each name's position here is the index selectName returns, so any reordering must be
     * mirrored in the when branches of readLesson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "trainers"
    )

    private val stringAdapter = moshi.adapter(
        String::class.java
    ).nonNull()

    private val listOfTrainerAdapter = moshi.adapter<List<Trainer>>(
        Types.newParameterizedType(List::class.java, Trainer::class.java)
    ).nonNull()

    override fun fromJson(reader: JsonReader): Lesson = reader.readLesson()

    override fun toJson(writer: JsonWriter, value: Lesson?) {
        writer.writeLesson(value)
    }

    override fun toString(): String = "GeneratedJsonAdapter(Lesson)"

    private fun JsonReader.readLesson(): Lesson {
        var idField: String? = null
        var trainersField: List<Trainer>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    idField = stringAdapter.fromJson(this)
                    if (idField == null) {
                        throw JsonDataException("Non-null value 'id' was null at ${getPath()}")
                    }
                }
                1 -> {
                    trainersField = listOfTrainerAdapter.fromJson(this)
                    if (trainersField == null) {
                        throw JsonDataException("Non-null value 'trainers' was null at ${getPath()}")
                    }
                }
                -1 -> {
                    // selectName returns -1 for any name outside options; skipping both the name
                    // and the value keeps the reader positioned at the next key.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        if (idField == null) {
            throw JsonDataException("Required property 'id' missing at ${getPath()}")
        }
        // Building with only the id lets the constructor supply the default trainers, which the
        // copy keeps when the key was absent, e.g. {"id":"a"} yields the default list.
        val defaultResult = Lesson(idField)
        return defaultResult.copy(
            idField!!,
            trainersField ?: defaultResult.trainers
        )
    }

    private fun JsonWriter.writeLesson(value_: Lesson?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("id")
        stringAdapter.toJson(this, value_.id)
        name("trainers")
        listOfTrainerAdapter.toJson(this, value_.trainers)
        endObject()
    }
}
