/*
 * Reads and writes a LearnLanguage as a JSON object with "id", "name", "unlocked" and
 * "course_overviews" keys, which map to id, name, isUnlocked and courseOverviews. fromJson
 * collects each decoded key into a local variable. It then builds the object from the two required
 * strings and copies in the optional fields only when they were present, so absent ones keep the
 * constructor's defaults. toJson writes all four keys every time, so a default filled in while
 * decoding comes back out as an explicit value.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Converts a [LearnLanguage] object to and from JSON.
 */
internal class LearnLanguageJsonAdapter(moshi: Moshi) : JsonAdapter<LearnLanguage>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below match on, so reordering this list means changing the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "unlocked",
        "course_overviews"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java).nonNull()

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java).nonNull()

    /**
     * Each element is decoded by whatever adapter Moshi holds for CourseOverview, and the list
     * itself may not be null.
     */
    private val listOfCourseOverviewAdapter: JsonAdapter<List<CourseOverview>> =
        moshi.adapter<List<com.cydelix.mobile.android.core.data.entities.CourseOverview>>(
            Types.newParameterizedType(
                List::class.java,
                com.cydelix.mobile.android.core.data.entities.CourseOverview::class.java
            )
        ).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(LearnLanguage)"

    override fun fromJson(reader: JsonReader): com.cydelix.mobile.android.core.data.entities.LearnLanguage {
        var _id: String? = null
        var _name: String? = null
        var _unlocked: Boolean? = null
        var _courseOverviews: List<com.cydelix.mobile.android.core.data.entities.CourseOverview>? =
            null

        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        _id = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'id' was null at ${getPath()}")
                    }
                    1 -> {
                        _name = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'name' was null at ${getPath()}")
                    }
                    2 -> {
                        // The message uses the Kotlin property name isUnlocked, not the JSON key.
                        _unlocked = booleanAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'isUnlocked' was null at ${getPath()}")
                    }
                    3 -> {
                        _courseOverviews = listOfCourseOverviewAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'courseOverviews' was null at ${getPath()}")
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // The required checks run only after the whole object is consumed and closed. For
            // example, {"name":"b"} throws for 'id', and {"id":"a"} throws for 'name'.
            if (_id == null) {
                throw JsonDataException("Required property 'id' missing at ${getPath()}")
            }
            if (_name == null) {
                throw JsonDataException("Required property 'name' missing at ${getPath()}")
            }
            // The constructor takes only id and name, and copy then overrides isUnlocked and
            // courseOverviews where they were read. For example,
            // {"id":"a","name":"b","unlocked":true} sets isUnlocked to true and leaves
            // courseOverviews at its default.
            com.cydelix.mobile.android.core.data.entities.LearnLanguage(id = _id!!, name = _name!!).run {
                copy(
                    isUnlocked = if (_unlocked != null) _unlocked!! else this.isUnlocked,
                    courseOverviews = _courseOverviews ?: this.courseOverviews
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: com.cydelix.mobile.android.core.data.entities.LearnLanguage?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(writer, value!!.id)
            name("name")
            stringAdapter.toJson(writer, value!!.name)
            name("unlocked")
            booleanAdapter.toJson(writer, value!!.isUnlocked)
            name("course_overviews")
            listOfCourseOverviewAdapter.toJson(writer, value!!.courseOverviews)
            endObject()
        }
    }
}
