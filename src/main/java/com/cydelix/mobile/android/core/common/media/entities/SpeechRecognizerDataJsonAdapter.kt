/*
 * Converts SpeechRecognizerData to and from JSON objects with the keys
 * "character_substitution_costs" and "lookup_table_entries". Each key holds a JSON array whose
 * elements are read and written by the CharacterSubstitution and LookupTableEntry adapters that
 * Moshi resolves. Unlike the nullable fields in the neighbouring adapters, both lists refuse null.
 * A JSON null raises JsonDataException, while a missing key falls back to the lists of a default
 * SpeechRecognizerData().
 */
package com.cydelix.mobile.android.core.common.media.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SpeechRecognizerDataJsonAdapter(moshi: Moshi) : JsonAdapter<SpeechRecognizerData>() {
    /**
     * Index 0 maps to characterSubstitutions and index 1 maps to lookupTable, even though the JSON
     * names differ from these property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("character_substitution_costs",
            "lookup_table_entries")

    /**
     * nonNull() makes a JSON null fail inside the list adapter. The elvis throws after each read
     * are a second guard against a null result.
     */
    private val listOfCharacterSubstitutionAdapter: JsonAdapter<List<CharacterSubstitution>> =
            moshi.adapter<List<CharacterSubstitution>>(Types.newParameterizedType(List::class.java,
            CharacterSubstitution::class.java)).nonNull()

    private val listOfLookupTableEntryAdapter: JsonAdapter<List<LookupTableEntry>> =
            moshi.adapter<List<LookupTableEntry>>(Types.newParameterizedType(List::class.java,
            LookupTableEntry::class.java)).nonNull()

    override fun fromJson(reader: JsonReader): SpeechRecognizerData {
        var characterSubstitutions: List<CharacterSubstitution>? = null
        var lookupTable: List<LookupTableEntry>? = null
        reader.beginObject()
        // If a key repeats, the last array read replaces the earlier one. Unrecognised keys are
        // skipped with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    characterSubstitutions = listOfCharacterSubstitutionAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'characterSubstitutions' was null at ${reader.path}")
                }
                1 -> {
                    lookupTable = listOfLookupTableEntryAdapter.fromJson(reader) ?:
                            throw JsonDataException("Non-null value 'lookupTable' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence flags are needed here, because null can only mean the key was absent. The
        // elvis fallback therefore keeps the default list exactly in that case.
        val result = SpeechRecognizerData()
        return result.copy(
                characterSubstitutions = characterSubstitutions ?: result.characterSubstitutions,
                lookupTable = lookupTable ?: result.lookupTable
        )
    }

    override fun toJson(writer: JsonWriter, value: SpeechRecognizerData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("character_substitution_costs")
        // Both lists are always written in full; a null list cannot reach this point through
        // fromJson.
        listOfCharacterSubstitutionAdapter.toJson(writer, value.characterSubstitutions)
        writer.name("lookup_table_entries")
        listOfLookupTableEntryAdapter.toJson(writer, value.lookupTable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpeechRecognizerData)"
}
