/*
 * Converts LanguageCombinationData to and from a JSON object whose "language_combinations" member
 * is an array of LanguageCombination objects. Each element goes to whatever adapter this Moshi
 * instance supplies for LanguageCombination, reached through a parameterized list adapter. Unlike
 * the single-id adapters, the member is optional on read: when it is absent, the value comes from
 * the default of the no-argument constructor.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LanguageCombinationDataJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageCombinationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language_combinations")
    /**
     * Moshi resolves the list type by its raw MutableList class, which on the JVM is
     * java.util.List, so arrays are read into a List<LanguageCombination>. nonNull rejects a JSON
     * null given for the array.
     */
    private val listOfLanguageCombinationAdapter: JsonAdapter<List<LanguageCombination>> =
        moshi.adapter<List<LanguageCombination>>(
            Types.newParameterizedType(
                MutableList::class.java,
                LanguageCombination::class.java
            )
        ).nonNull()

    override fun fromJson(reader: JsonReader): LanguageCombinationData {
        var languageCombinations: List<LanguageCombination>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    languageCombinations = listOfLanguageCombinationAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                            "Non-null value 'languageCombinations' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        // Start from the defaults and override only what was present in the JSON
        val result = LanguageCombinationData()
        return result.copy(
            languageCombinations = languageCombinations ?: result.languageCombinations
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LanguageCombinationData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language_combinations")
        // The member is always written, even for an empty list, which gives
        // {"language_combinations":[]}.
        listOfLanguageCombinationAdapter.toJson(writer, value.languageCombinations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanguageCombinationData)"
}
