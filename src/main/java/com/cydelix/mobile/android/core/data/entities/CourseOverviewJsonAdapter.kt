/*
 * Converts CourseOverview to and from JSON by hand. fromJson reads each known key into a local
 * nullable in a single pass. It then builds the object from the required id and overlays only the
 * fields that appeared, so absent keys keep the class defaults. toJson writes all six keys back in
 * a fixed order. The sub-adapters for strings, booleans, images and course lists are taken once
 * from the supplied Moshi instance at construction.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for course overview
 */
class CourseOverviewJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CourseOverview>() {
    /**
     * selectName returns indices in this order, so the when branches 0 to 5 in fromJson must stay
     * aligned with it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "title", "description", "unlocked", "image", "courses")
    /**
     * With nonNull, a JSON null for these fields raises JsonDataException instead of being
     * returned as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()
    /**
     * With nullSafe, image can be read and written as JSON null.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java).nullSafe()
    private val listOfCourseAdapter: JsonAdapter<List<Course>> =
            moshi.adapter<List<Course>>(Types.newParameterizedType(List::class.java, Course::class.java)).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(CourseOverview)"

    override fun fromJson(reader: JsonReader): CourseOverview {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var isUnlocked: Boolean? = null
        var image: Image? = null
        // tracks whether "image" was present, since null is a valid value for it
        var imageSet = false
        var courses: List<Course>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                2 -> description = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
                3 -> isUnlocked = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'isUnlocked' was null at ${reader.path}")
                4 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    imageSet = true
                }
                5 -> courses = listOfCourseAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'courses' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id has no default, so a missing id fails here, only after the whole object has been
        // consumed.
        val result = CourseOverview(id = id
                ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"))
        // copy() reruns the constructor, so the derived lesson counts reflect the parsed courses.
        // For example, JSON with only id and title keeps description empty and courses empty.
        return result.copy(
                title = title ?: result.title,
                description = description ?: result.description,
                isUnlocked = isUnlocked ?: result.isUnlocked,
                image = if (imageSet) image else result.image,
                courses = courses ?: result.courses)
    }

    /**
     * Every key is written, including image as JSON null when it is absent.
     */
    override fun toJson(writer: JsonWriter, value: CourseOverview?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("unlocked")
        booleanAdapter.toJson(writer, value.isUnlocked)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("courses")
        listOfCourseAdapter.toJson(writer, value.courses)
        writer.endObject()
    }
}
