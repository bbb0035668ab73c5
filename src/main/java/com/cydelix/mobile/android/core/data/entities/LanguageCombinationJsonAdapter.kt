/*
 * Converts LanguageCombination to and from a JSON object with two required string members,
 * "locale" and "learn_language_alpha3", and two optional boolean flags, "current" and "used".
 * Reading collects each member into a nullable local, in any order, and then builds the object. A
 * missing string throws JsonDataException, while a missing flag keeps the constructor default.
 * Writing emits all four members in a fixed order, mapping the JSON names to the Kotlin properties
 * isCurrent and isUsed.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LanguageCombinationJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageCombination>() {
    /**
     * The indices in this list drive the when branches in fromJson, so reordering the names here
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "locale",
        "learn_language_alpha3",
        "current",
        "used"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java).nonNull()

    override fun fromJson(reader: JsonReader): LanguageCombination {
        var locale: String? = null
        var learnLanguageAlpha3: String? = null
        var isCurrent: Boolean? = null
        var isUsed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown members are skipped, and a member given twice keeps its last value. A null
            // for any known member throws rather than falling back to a default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locale = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                            "Non-null value 'locale' was null at ${reader.path}")
                }
                1 -> {
                    learnLanguageAlpha3 = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                            "Non-null value 'learnLanguageAlpha3' " +
                                "was null at ${reader.path}"
                        )
                }
                2 -> {
                    isCurrent = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                            "Non-null value 'isCurrent' was null at ${reader.path}")
                }
                3 -> {
                    isUsed = booleanAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                            "Non-null value 'isUsed' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        // Build with the defaults first, then override only the flags present in the JSON
        val result = LanguageCombination(
            locale = locale ?:
                throw JsonDataException("Required property 'locale' missing at ${reader.path}"),
            learnLanguageAlpha3 = learnLanguageAlpha3 ?:
                throw JsonDataException(
                    "Required property 'learnLanguageAlpha3' missing at ${reader.path}")
        )
        // For example, {"locale":"x","learn_language_alpha3":"y","used":true} leaves isCurrent
        // null, so it takes result.isCurrent, while isUsed becomes true.
        return result.copy(
            isCurrent = isCurrent ?: result.isCurrent,
            isUsed = isUsed ?: result.isUsed
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LanguageCombination?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("learn_language_alpha3")
        stringAdapter.toJson(writer, value.learnLanguageAlpha3)
        writer.name("current")
        // The flags are always written, even when they equal their defaults, so reading the output
        // back never depends on those defaults.
        booleanAdapter.toJson(writer, value.isCurrent)
        writer.name("used")
        booleanAdapter.toJson(writer, value.isUsed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanguageCombination)"
}
