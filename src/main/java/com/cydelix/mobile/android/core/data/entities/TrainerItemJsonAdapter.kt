/*
 * Maps TrainerItem to and from a JSON object with seven snake_case keys. Reading makes one pass
 * over the object: the three required strings reject null, the nullable fields record whether
 * their key appeared, and unknown keys are skipped. After the object closes, a TrainerItem built
 * from id alone supplies defaults for every field left unread, so id is the only key that must be
 * present. Writing emits all seven names in a fixed order.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TrainerItemJsonAdapter(moshi: Moshi) : JsonAdapter<TrainerItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "display_language_text", "learn_language_text", "sound", "times_reviewed", "last_reviewed_at")

    /**
     * Shared by id and both text fields; nonNull makes a JSON null in any of them an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java).nullSafe()

    private val nullableSoundAdapter: JsonAdapter<Sound?> = moshi.adapter(Sound::class.java).nullSafe()

    /**
     * This adapter and the nullable String adapter accept null, so "times_reviewed": null yields
     * null rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java).nullSafe()

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(TrainerItem)"

    override fun fromJson(reader: JsonReader): TrainerItem {
        var id: String? = null
        var image: Image? = null
        // Each *Set flag marks that its key appeared, so an explicit null replaces the constructor
        // default instead of being treated as absent.
        var imageSet: Boolean = false
        var displayLanguageText: String? = null
        var learnLanguageText: String? = null
        var sound: Sound? = null
        var soundSet: Boolean = false
        var timesReviewed: Int? = null
        var timesReviewedSet: Boolean = false
        var lastReviewedAt: String? = null
        var lastReviewedAtSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value wins, since each branch simply
                // overwrites its variable.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    imageSet = true
                }
                2 -> displayLanguageText = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'displayLanguageText' was null at ${reader.path}")
                3 -> learnLanguageText = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'learnLanguageText' was null at ${reader.path}")
                4 -> {
                    sound = nullableSoundAdapter.fromJson(reader)
                    soundSet = true
                }
                5 -> {
                    timesReviewed = nullableIntAdapter.fromJson(reader)
                    timesReviewedSet = true
                }
                6 -> {
                    lastReviewedAt = nullableStringAdapter.fromJson(reader)
                    lastReviewedAtSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when id never appeared. Otherwise this instance, built from id alone, provides
        // defaults: {"id":"a1"} gives TrainerItem(id = "a1") with default values elsewhere, while
        // {"id":"a1","sound":null} also forces sound to null.
        val s = TrainerItem(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
        )
        return TrainerItem(
                id = id ?: s.id,
                image = if(imageSet) image else s.image,
                displayLanguageText = displayLanguageText ?: s.displayLanguageText,
                learnLanguageText = learnLanguageText ?: s.learnLanguageText,
                sound = if(soundSet) sound else s.sound,
                timesReviewed = if(timesReviewedSet) timesReviewed else s.timesReviewed,
                lastReviewedAt = if(lastReviewedAtSet) lastReviewedAt else s.lastReviewedAt
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainerItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of options, whatever order they had when read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("display_language_text")
        stringAdapter.toJson(writer, value.displayLanguageText)
        writer.name("learn_language_text")
        stringAdapter.toJson(writer, value.learnLanguageText)
        writer.name("sound")
        nullableSoundAdapter.toJson(writer, value.sound)
        writer.name("times_reviewed")
        nullableIntAdapter.toJson(writer, value.timesReviewed)
        writer.name("last_reviewed_at")
        nullableStringAdapter.toJson(writer, value.lastReviewedAt)
        writer.endObject()
    }
}
