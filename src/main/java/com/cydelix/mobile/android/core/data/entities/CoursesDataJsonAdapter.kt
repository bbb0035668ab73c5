/*
 * Converts CoursesData to and from a JSON object with a single course key. The value is read and
 * written through the Course adapter obtained from the supplied Moshi instance, and any other keys
 * are skipped on input.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [CoursesData].
 */
class CoursesDataJsonAdapter(moshi: Moshi) : JsonAdapter<CoursesData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("course")
    private val courseAdapter: JsonAdapter<Course> = moshi.adapter(Course::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(CoursesData)"

    override fun fromJson(reader: JsonReader): CoursesData {
        var course: Course? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A course key that is present but null fails here. A missing course key is
                // handled after the loop.
                0 -> course = courseAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'course' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A default CoursesData supplies the fallback, so an absent course key keeps whatever that
        // constructor sets.
        val result = CoursesData()
        return result.copy(course = course ?: result.course)
    }

    /**
     * Always writes exactly one key, course, inside a single object.
     */
    override fun toJson(writer: JsonWriter, value: CoursesData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("course")
        courseAdapter.toJson(writer, value.course)
        writer.endObject()
    }
}
