/*
 * Reads and writes Course as a JSON object with the keys id, title, description and lessons.
 * fromJson matches keys by their index in options, fails on an explicit null for any of them,
 * skips unknown keys and fills missing ones from a default Course. toJson always writes all four
 * keys. Lessons go through Moshi's adapter for List<Lesson>.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for course
 */
class CourseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Course>() {
    /**
     * Each name's index here is its case number in fromJson, so the two must stay in step.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "title", "description", "lessons")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    private val listOfLessonAdapter: JsonAdapter<List<Lesson>> =
            moshi.adapter<List<Lesson>>(Types.newParameterizedType(List::class.java, Lesson::class.java)).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(Course)"

    override fun fromJson(reader: JsonReader): Course {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var lessons: List<Lesson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                2 -> description = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
                3 -> lessons = listOfLessonAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'lessons' was null at ${reader.path}")
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from Course() makes a missing key keep its default; {"id":"c1"} gives empty
        // title, description and lessons, and zero completed lessons.
        val result = Course()
        return result.copy(
                id = id ?: result.id,
                title = title ?: result.title,
                description = description ?: result.description,
                lessons = lessons ?: result.lessons)
    }

    override fun toJson(writer: JsonWriter, value: Course?) {
        // This adapter accepts only a Course; writing null needs nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // numberOfCompletedLessons is not written; it is counted again from the lessons when read
        // back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("lessons")
        listOfLessonAdapter.toJson(writer, value.lessons)
        writer.endObject()
    }
}
