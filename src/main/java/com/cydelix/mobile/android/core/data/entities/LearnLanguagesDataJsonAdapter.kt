/*
 * Reads and writes a LearnLanguagesData as a JSON object whose single "learn_languages" key holds
 * an array of LearnLanguage, with each element going through Moshi's LearnLanguage adapter. A
 * missing key keeps the default list from LearnLanguagesData(). toJson always writes the key.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Converts a [LearnLanguagesData] object to and from JSON.
 */
internal class LearnLanguagesDataJsonAdapter(moshi: Moshi) : JsonAdapter<LearnLanguagesData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "learn_languages"
    )

    private val listOfLearnLanguagesAdapter: JsonAdapter<List<LearnLanguage>> =
        moshi.adapter<List<LearnLanguage>>(
            Types.newParameterizedType(
                List::class.java,
                LearnLanguage::class.java
            )
        ).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(LearnLanguagesData)"

    override fun fromJson(reader: JsonReader): LearnLanguagesData {
        var _learnLanguages: List<LearnLanguage>? = null

        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null for the array fails with JsonDataException. An empty array
                        // gives an empty list rather than the default, and a repeated key keeps
                        // the last array read.
                        _learnLanguages = listOfLearnLanguagesAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'learnLanguages' was null at ${getPath()}")
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            LearnLanguagesData().run {
                // Only an absent key reaches the elvis fallback, because the branch above never
                // stores null, so {} yields the constructor's default learnLanguages.
                copy(learnLanguages = _learnLanguages ?: learnLanguages)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: LearnLanguagesData?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("learn_languages")
            // The list is written as it stands, so an empty list becomes [].
            listOfLearnLanguagesAdapter.toJson(writer, value!!.learnLanguages)
            endObject()
        }
    }
}
