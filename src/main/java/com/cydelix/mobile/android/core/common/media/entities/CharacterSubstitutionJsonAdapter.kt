/*
 * Converts CharacterSubstitution values to and from JSON objects with the keys "character",
 * "replacement" and "cost", handing each value to nullable Char and Double adapters taken from the
 * supplied Moshi instance. When reading, it records which keys appeared, so an absent key keeps
 * the default of a freshly built CharacterSubstitution while an explicit JSON null replaces that
 * default with null. When writing, it emits the three keys in a fixed order.
 */
package com.cydelix.mobile.android.core.common.media.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CharacterSubstitutionJsonAdapter(moshi: Moshi) : JsonAdapter<CharacterSubstitution>() {
    /**
     * Each name's position here is the index that selectName returns, so the numbered branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("character", "replacement",
            "cost")

    private val nullableCharAdapter: JsonAdapter<Char?> = moshi.adapter<Char>(Char::class.java)
            .nullSafe()

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double>(Double::class.java)
            .nullSafe()

    override fun fromJson(reader: JsonReader): CharacterSubstitution {
        var character: Char? = null
        var replacement: Char? = null
        var cost: Double? = null
        reader.beginObject()
        // Both an absent key and a JSON null leave the local variable null, so these flags are the
        // only way to tell the two cases apart.
        var character_set = false
        var replacement_set = false
        var cost_set = false
        // If a key appears twice, the later value overwrites the earlier one. Names not in options
        // return -1 and are skipped together with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    character = nullableCharAdapter.fromJson(reader)
                    character_set = true
                }
                1 -> {
                    replacement = nullableCharAdapter.fromJson(reader)
                    replacement_set = true
                }
                2 -> {
                    cost = nullableDoubleAdapter.fromJson(reader)
                    cost_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"character":"a","cost":null} yields character 'a', the default replacement and
        // a null cost.
        val result = CharacterSubstitution()
        return result.copy(
                character = if (character_set) character else result.character,
                replacement = if (replacement_set) replacement else result.replacement,
                cost = if (cost_set) cost else result.cost
        )
    }

    override fun toJson(writer: JsonWriter, value: CharacterSubstitution?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("character")
        nullableCharAdapter.toJson(writer, value.character)
        writer.name("replacement")
        nullableCharAdapter.toJson(writer, value.replacement)
        writer.name("cost")
        nullableDoubleAdapter.toJson(writer, value.cost)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CharacterSubstitution)"
}
