/*
 * Moshi adapter for AlphabetData that maps its alphabet property to the alphabet JSON key and
 * passes the nested Characters value to the adapter Moshi supplies. Unknown keys are skipped on
 * read. An absent alphabet key leaves the AlphabetData constructor default in place.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlphabetDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlphabetData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("alphabet")

    /**
     * nonNull() makes the nested adapter refuse a JSON null instead of returning it.
     */
    private val alphabetAdapter: JsonAdapter<Characters> =
        moshi.adapter(Characters::class.java).nonNull()

    override fun fromJson(reader: JsonReader): AlphabetData {
        var alphabetValue: Characters? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    alphabetValue = alphabetAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'alphabet' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AlphabetData()
        // For input {}, alphabetValue stays null and the result equals AlphabetData(). Otherwise,
        // only the alphabet field differs from the default.
        return result.copy(alphabet = alphabetValue ?: result.alphabet)
    }

    override fun toJson(writer: JsonWriter, value: AlphabetData?) {
        // Null values are not written here, so callers wrap the adapter with nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alphabet")
        alphabetAdapter.toJson(writer, value.alphabet)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AlphabetData)"
}
