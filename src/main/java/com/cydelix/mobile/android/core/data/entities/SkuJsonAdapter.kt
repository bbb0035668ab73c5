/*
 * Converts Sku objects to and from JSON objects with the keys id, learn_language_alpha3, period
 * and promoted, using Moshi's streaming reader and writer. fromJson collects each known key into a
 * local variable, skips unknown keys, and then builds the Sku. toJson writes the four keys in a
 * fixed order. The first three values may be null, but promoted must not be null when it is
 * present.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SkuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sku>() {
    /**
     * selectName returns the index of the matched key in this list, so the order here must match
     * the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "learn_language_alpha3",
        "period", "promoted")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java).nullSafe()

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType)
            .nullSafe()

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType)
            .nonNull()

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Sku").append(')')
    }

    override fun fromJson(reader: JsonReader): Sku {
        var id: String? = null
        var learnLanguageAlpha3: String? = null
        var period: Int? = null
        var promoted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> learnLanguageAlpha3 = nullableStringAdapter.fromJson(reader)
                2 -> period = nullableIntAdapter.fromJson(reader)
                // An explicit JSON null for promoted is rejected with JsonDataException, unlike
                // the other three keys, which accept null.
                3 -> promoted = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'promoted' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // promoted is applied through copy so that the Sku constructor's default is kept when the
        // key is absent. For example, {"id":"a"} yields id a, a null language, a null period and
        // the default promoted.
        return Sku(
                id = id,
                learnLanguageAlpha3 = learnLanguageAlpha3,
                period = period
        ).let { it.copy(promoted = promoted ?: it.promoted) }
    }

    override fun toJson(writer: JsonWriter, value: Sku?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("learn_language_alpha3")
        nullableStringAdapter.toJson(writer, value.learnLanguageAlpha3)
        writer.name("period")
        nullableIntAdapter.toJson(writer, value.period)
        writer.name("promoted")
        booleanAdapter.toJson(writer, value.promoted)
        writer.endObject()
    }
}
