/*
 * Converts Trainer objects to and from JSON with Moshi, mapping snake_case keys such as
 * puzzle_helper onto Trainer's properties. The init block builds a key option table and one
 * delegate adapter per field type. fromJson matches each key by its index in that table, while
 * toJson writes all fields in a fixed order. Non-null fields reject JSON nulls, nullable fields
 * record whether their key appeared, and missing keys fall back to the defaults of a freshly
 * constructed Trainer.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.cydelix.mobile.android.core.data.entities.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class TrainerJsonAdapter(moshi: Moshi) : JsonAdapter<Trainer>() {
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableInteractionAdapter: JsonAdapter<HintType?>
    private val nullableTranslationVisibilityAdapter: JsonAdapter<TranslationVisibility?>
    /**
     * Positions 0 to 8 of this key table are the indices matched by fromJson's when branches, so
     * reordering the keys without reordering the branches would route values into the wrong
     * fields.
     */
    private val options: JsonReader.Options
    private val trainerTypeAdapter: JsonAdapter<TrainerType>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val nullableImageAdapter: JsonAdapter<Image?>
    private val listOfItemGroupAdapter: JsonAdapter<List<ItemGroup>>

    override fun fromJson(reader: JsonReader): Trainer {
        var trainerType: TrainerType? = null
        var description: String? = null
        // The Set flags tell a key given as explicit null, which overrides the default with null,
        // apart from a key that is missing, which keeps the default.
        var descriptionSet = false
        var interaction: HintType? = null
        var interactionSet = false
        // Non-null fields need no flag: null here can only mean the key was absent, because an
        // explicit null throws.
        var puzzleHelper: Boolean? = null
        var dictate: Boolean? = null
        var translationVisibility: TranslationVisibility? = null
        var translationVisibilitySet = false
        var title: String? = null
        var titleSet = false
        var image: Image? = null
        var imageSet = false
        var itemGroups: List<ItemGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options; if a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> trainerType = trainerTypeAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                2 -> {
                    interaction = nullableInteractionAdapter.fromJson(reader)
                    interactionSet = true
                }
                3 -> puzzleHelper = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'puzzleHelper' was null at ${reader.path}")
                4 -> dictate = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'dictate' was null at ${reader.path}")
                5 -> {
                    translationVisibility = nullableTranslationVisibilityAdapter.fromJson(reader)
                    translationVisibilitySet = true
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                7 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    imageSet = true
                }
                8 -> itemGroups = listOfItemGroupAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'itemGroups' was null at ${reader.path}")
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields absent from the JSON keep the defaults of Trainer
        val result = Trainer()
        // copy replaces only what was read; for example {"dictate": true} yields Trainer() with
        // dictate set to true and every other field at its default, while {"title": null} sets
        // title to null whatever its default is.
        return result.copy(
            type = trainerType ?: result.type,
            description = if (descriptionSet) description else result.description,
            interaction = if (interactionSet) interaction else result.interaction,
            puzzleHelper = puzzleHelper ?: result.puzzleHelper,
            dictate = dictate ?: result.dictate,
            translationVisibility = if (translationVisibilitySet) translationVisibility else result.translationVisibility,
            title = if (titleSet) title else result.title,
            image = if (imageSet) image else result.image,
            itemGroups = itemGroups ?: result.itemGroups
        )
    }

    override fun toJson(writer: JsonWriter, value: Trainer?) {
        if (value == null) {
            // A null Trainer throws instead of being written as JSON null; callers that need null
            // output wrap this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written in the same order as options, using the snake_case names that
        // fromJson reads back.
        writer.beginObject()
        writer.name("type")
        trainerTypeAdapter.toJson(writer, value.type)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("interaction")
        nullableInteractionAdapter.toJson(writer, value.interaction)
        writer.name("puzzle_helper")
        booleanAdapter.toJson(writer, value.puzzleHelper)
        writer.name("dictate")
        booleanAdapter.toJson(writer, value.dictate)
        writer.name("translation_visibility")
        nullableTranslationVisibilityAdapter.toJson(writer, value.translationVisibility)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("item_groups")
        listOfItemGroupAdapter.toJson(writer, value.itemGroups)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Trainer)"
    }

    init {
        options = JsonReader.Options.of(
            "type",
            "description",
            "interaction",
            "puzzle_helper",
            "dictate",
            "translation_visibility",
            "title",
            "image",
            "item_groups"
        )
        // nonNull adapters reject JSON null for type, puzzle_helper, dictate and item_groups,
        // while the nullSafe ones read null as Kotlin null.
        trainerTypeAdapter = moshi.adapter(TrainerType::class.java).nonNull()
        nullableStringAdapter = moshi.adapter(String::class.java).nullSafe()
        nullableInteractionAdapter = moshi.adapter(HintType::class.java).nullSafe()
        booleanAdapter = moshi.adapter(Boolean::class.java).nonNull()
        nullableTranslationVisibilityAdapter = moshi.adapter(TranslationVisibility::class.java)
            .nullSafe()
        nullableImageAdapter = moshi.adapter(Image::class.java).nullSafe()
        // The list adapter is looked up through a parameterized List of ItemGroup type, because a
        // plain class literal cannot carry the element type.
        val type: Type = Types.newParameterizedType(
            MutableList::class.java,
            ItemGroup::class.java
        )
        listOfItemGroupAdapter = moshi.adapter<List<ItemGroup>>(type).nonNull()
    }
}
