/*
 * Reads and writes a Lesson as a JSON object, with one delegate adapter per field type taken from
 * the Moshi instance passed in. fromJson walks the object once, matching each key against the
 * options table and keeping what it read in local variables. It then copies those values onto a
 * default Lesson(), so every absent key keeps that instance's default. toJson writes all eight
 * keys in a fixed order.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for lesson
 */
class LessonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Lesson>() {
    /**
     * The order of keys here fixes the index selectName returns, so it must match the branches of
     * fromJson: "id" is 0 and "include" is 7.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "title", "key", "unlocked", "completed", "highlighted", "image", "include")
    /**
     * nullSafe lets a JSON null through as Kotlin null, while the nonNull adapters below reject it
     * with a JsonDataException.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java).nullSafe()
    private val nullableIncludeAdapter: JsonAdapter<Include?> = moshi.adapter(Include::class.java).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(Lesson)"

    override fun fromJson(reader: JsonReader): Lesson {
        var id: String? = null
        // The Set flags tell an explicit null from a missing key; for id, key, image and include
        // both end as null, because Lesson()'s defaults are null.
        var idSet = false
        var title: String? = null
        var key: String? = null
        var keySet = false
        var isUnlocked: Boolean? = null
        var isCompleted: Boolean? = null
        var isHighlighted: Boolean? = null
        var image: Image? = null
        var imageSet = false
        var include: Include? = null
        var includeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                // A JSON null for title or for any flag fails the read, while a missing key does
                // not.
                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                2 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    keySet = true
                }
                3 -> isUnlocked = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'isUnlocked' was null at ${reader.path}")
                4 -> isCompleted = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'isCompleted' was null at ${reader.path}")
                5 -> isHighlighted = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'isHighlighted' was null at ${reader.path}")
                6 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    imageSet = true
                }
                7 -> {
                    include = nullableIncludeAdapter.fromJson(reader)
                    includeSet = true
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra backend fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A","unlocked":true} gives Lesson(title = "A", isUnlocked = true),
        // with the other flags false and id, key, image and include null.
        val result = Lesson()
        return result.copy(
                id = if (idSet) id else result.id,
                title = title ?: result.title,
                key = if (keySet) key else result.key,
                isUnlocked = isUnlocked ?: result.isUnlocked,
                isCompleted = isCompleted ?: result.isCompleted,
                isHighlighted = isHighlighted ?: result.isHighlighted,
                image = if (imageSet) image else result.image,
                include = if (includeSet) include else result.include)
    }

    override fun toJson(writer: JsonWriter, value: Lesson?) {
        // A null Lesson throws here; null fields are written as null or left out, as the writer's
        // serializeNulls setting decides.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("unlocked")
        booleanAdapter.toJson(writer, value.isUnlocked)
        writer.name("completed")
        booleanAdapter.toJson(writer, value.isCompleted)
        writer.name("highlighted")
        booleanAdapter.toJson(writer, value.isHighlighted)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("include")
        nullableIncludeAdapter.toJson(writer, value.include)
        writer.endObject()
    }
}
