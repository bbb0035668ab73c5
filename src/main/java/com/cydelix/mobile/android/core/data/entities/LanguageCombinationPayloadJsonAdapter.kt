/*
 * Reads and writes a LanguageCombinationPayload as a JSON object with a single
 * "language_combination" key, and hands the nested value to Moshi's LanguageCombination adapter.
 * fromJson scans the object's keys and keeps the last decoded value. When the key is absent, it
 * falls back to the default held by the no-argument payload. toJson always writes that one key.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Converts a [LanguageCombinationPayload] object to and from JSON.
 */
internal class LanguageCombinationPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageCombinationPayload>() {
    /**
     * selectName returns the index of a matching name in this list, so 0 means
     * "language_combination" and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "language_combination"
    )

    private val languageCombinationAdapter: JsonAdapter<LanguageCombination> =
        moshi.adapter<LanguageCombination>(LanguageCombination::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(LanguageCombinationPayload)"

    override fun fromJson(reader: JsonReader): LanguageCombinationPayload {
        var _languageCombination: LanguageCombination? = null

        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null here fails with JsonDataException, and a repeated key
                        // overwrites the earlier value.
                        _languageCombination = languageCombinationAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'languageCombination' was null at ${getPath()}")
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // The default instance supplies languageCombination when the key never appeared, so {}
            // yields the value that LanguageCombinationPayload() already holds.
            LanguageCombinationPayload().run {
                copy(languageCombination = _languageCombination ?: languageCombination)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: LanguageCombinationPayload?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("language_combination")
            languageCombinationAdapter.toJson(writer, value!!.languageCombination)
            endObject()
        }
    }
}
