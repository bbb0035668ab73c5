/*
 * Moshi adapter that reads and writes ActiveCourseData as a JSON object with the single key
 * active_course, passing the nested value to the ActiveCourse adapter taken from the Moshi
 * instance. Reading skips unknown keys and keeps the last active_course seen. When that key is
 * absent, the default ActiveCourseData value is used.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActiveCourseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveCourseData>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("active_course")

    private val activeCourseAdapter: JsonAdapter<ActiveCourse> =
            moshi.adapter(ActiveCourse::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ActiveCourseData {
        var activeCourseValue: ActiveCourse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for active_course is rejected here instead of being
                    // treated as an absent key.
                    activeCourseValue = activeCourseAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'activeCourse' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ActiveCourseData()
        // Building a default instance and copying it applies the constructor default when the key
        // is missing, so an empty object {} yields a value equal to ActiveCourseData().
        return result.copy(activeCourse = activeCourseValue
                ?: result.activeCourse)
    }

    override fun toJson(writer: JsonWriter, value: ActiveCourseData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active_course")
        activeCourseAdapter.toJson(writer, value.activeCourse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActiveCourseData)"
}
