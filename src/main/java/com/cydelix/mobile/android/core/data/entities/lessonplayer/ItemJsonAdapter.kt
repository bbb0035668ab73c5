/*
 * Maps a lesson player Item to and from a JSON object with eight snake_case keys, using one Moshi
 * adapter per value type. fromJson walks the object once. For each known key it stores the value,
 * and for every key except id it also sets a flag saying the key was seen. After the object
 * closes, it requires id, builds an Item from id alone so the other properties take their
 * defaults, and copies in only the flagged values. toJson writes every key back in the same order
 * as options.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.cydelix.mobile.android.core.data.entities.Image
import com.cydelix.mobile.android.core.data.entities.Sound
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Item>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 7 in fromJson must
     * follow exactly this order. Reordering these names without the branches would send values to
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "display_language_text",
        "learn_language_text",
        "info_text",
        "image",
        "sound",
        "speaker_role",
        "type"
    )
    /**
     * Used only for id, the one property that may be neither null nor absent.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java).nonNull()
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java).nullSafe()
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter<Image?>(Image::class.java).nullSafe()
    private val nullableSoundAdapter: JsonAdapter<Sound?> =
        moshi.adapter<Sound?>(Sound::class.java).nullSafe()
    private val nullableItemTypeAdapter: JsonAdapter<ItemKind?> =
        moshi.adapter<ItemKind?>(ItemKind::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): Item {
        var id: String? = null
        var displayLanguageText: String? = null
        var learnLanguageText: String? = null
        var infoText: String? = null
        var image: Image? = null
        var sound: Sound? = null
        // One flag per optional key records that the key appeared, even with a null value, so the
        // copy below can tell an explicit null from a missing key.
        var displayLanguageText_set = false
        var learnLanguageText_set = false
        var infoText_set = false
        var image_set = false
        var sound_set = false
        var speakerRole_set = false
        var type_set = false
        var speakerRole: String? = null
        var type: ItemKind? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values. A repeated key overwrites the earlier
            // value and leaves its flag set.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id fails right away, while a missing id is detected only
                    // after the whole object has been read.
                    id =
                        this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'id' was null at " + reader.path)
                }
                1 -> {
                    displayLanguageText =
                        this.nullableStringAdapter.fromJson(reader).also { displayLanguageText_set = true}
                }
                2 -> {
                    learnLanguageText =
                        this.nullableStringAdapter.fromJson(reader).also { learnLanguageText_set = true }
                }
                3 -> {
                    infoText = this.nullableStringAdapter.fromJson(reader).also { infoText_set = true }
                }
                4 -> {
                    image = this.nullableImageAdapter.fromJson(reader).also { image_set = true }
                }
                5 -> {
                    sound = this.nullableSoundAdapter.fromJson(reader).also { sound_set = true}
                }
                6 -> {
                    speakerRole = this.nullableStringAdapter.fromJson(reader).also { speakerRole_set = true }
                }

                7 -> {
                    type = this.nullableItemTypeAdapter.fromJson(reader).also { type_set = true }
                }
            }
        }
        reader.endObject()
        // Start from the defaults and override only the properties present in the JSON.
        val result = Item(
            id = id ?: throw JsonDataException("Required property 'id' missing at " + reader.path),
        )
        // Example: {"id": "a1", "sound": null} yields id a1 and a null sound, whatever sound's
        // default is. Every other property keeps its default.
        return result.copy(
            displayLanguageText = if (displayLanguageText_set) displayLanguageText else  result.displayLanguageText ,
            learnLanguageText = if (learnLanguageText_set) learnLanguageText else  result.learnLanguageText ,
            infoText = if (infoText_set) infoText else result.infoText,
            image = if (image_set) image else result.image,
            sound = if (sound_set) sound else result.sound,
            speakerRole = if (speakerRole_set) speakerRole else result.speakerRole,
            type = if (type_set) type else result.type,
        )
    }

    override fun toJson(writer: JsonWriter, value: Item?) {
        // Null is rejected instead of written. To serialize a nullable Item, use this adapter
        // through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("display_language_text")
        // The nullable adapters emit a JSON null. Whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.displayLanguageText)
        writer.name("learn_language_text")
        this.nullableStringAdapter.toJson(writer, value.learnLanguageText)
        writer.name("info_text")
        this.nullableStringAdapter.toJson(writer, value.infoText)
        writer.name("image")
        this.nullableImageAdapter.toJson(writer, value.image)
        writer.name("sound")
        this.nullableSoundAdapter.toJson(writer, value.sound)
        writer.name("speaker_role")
        this.nullableStringAdapter.toJson(writer, value.speakerRole)
        writer.name("type")
        this.nullableItemTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Item").append(')') }
}
