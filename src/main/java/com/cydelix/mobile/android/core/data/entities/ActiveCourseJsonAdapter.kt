/*
 * Moshi adapter that maps ActiveCourse to a JSON object with the keys id and course_overview,
 * passing the overview to the ActiveCourseOverview adapter from Moshi. Reading collects both
 * fields in one pass in any key order and skips unknown keys. After the object closes, both fields
 * must be present. Writing always emits id first, then course_overview.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActiveCourseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveCourse>() {
    /**
     * selectName returns 0 for id and 1 for course_overview, which match the when branches below,
     * so reordering these names would swap the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "course_overview")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    private val activeCourseOverviewAdapter: JsonAdapter<ActiveCourseOverview> =
        moshi.adapter(ActiveCourseOverview::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ActiveCourse {
        var idValue: String? = null
        var activeCourseOverviewValue: ActiveCourseOverview? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idValue = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                }
                1 -> {
                    // An explicit null throws at once. A missing key is caught only after the
                    // loop, when the object is built.
                    activeCourseOverviewValue = activeCourseOverviewAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'activeCourseOverview' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither property has a default, so {"id":"a"} throws the activeCourseOverview missing
        // error, which reports the reader's path after endObject.
        return ActiveCourse(
                id = idValue
                        ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                activeCourseOverview = activeCourseOverviewValue
                        ?: throw JsonDataException("Required property 'activeCourseOverview' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveCourse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("course_overview")
        activeCourseOverviewAdapter.toJson(writer, value.activeCourseOverview)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActiveCourse)"
}
