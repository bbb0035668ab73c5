/*
 * Reads and writes a LearnLanguageData as a JSON object whose "learn_language" key holds a
 * LearnLanguage or null. Unlike the non-null adapters, it accepts a JSON null for this key. It
 * also tells an explicit null apart from a missing key. Only the absent case falls back to the
 * default from LearnLanguageData().
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Converts a [LearnLanguageData] object to and from JSON.
 */
internal class LearnLanguageDataJsonAdapter(moshi: Moshi) : JsonAdapter<LearnLanguageData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "learn_language"
    )

    private val nullableLearnLanguageAdapter: JsonAdapter<LearnLanguage?> =
        moshi.adapter<LearnLanguage?>(LearnLanguage::class.java).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(LearnLanguageData)"

    override fun fromJson(reader: JsonReader): com.cydelix.mobile.android.core.data.entities.LearnLanguageData {
        var _learnLanguage: com.cydelix.mobile.android.core.data.entities.LearnLanguage? = null

        return reader.run {
            // Tracks whether the key was present, since its value may be null.
            var learnLanguageSet = false
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // The nullSafe adapter returns null for a JSON null instead of failing, so
                        // the flag set below is what records that the key was seen.
                        _learnLanguage = nullableLearnLanguageAdapter.fromJson(reader)
                        learnLanguageSet = true
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            com.cydelix.mobile.android.core.data.entities.LearnLanguageData().run {
                // For {"learn_language": null} the result holds null, while for {} it keeps the
                // default from the no-argument constructor.
                copy(learnLanguage = if (learnLanguageSet) _learnLanguage else this.learnLanguage)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: com.cydelix.mobile.android.core.data.entities.LearnLanguageData?
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("learn_language")
            // A null learnLanguage goes out through nullSafe as a JSON null, and whether the key
            // then appears depends on the writer's serializeNulls setting.
            nullableLearnLanguageAdapter.toJson(writer, value!!.learnLanguage)
            endObject()
        }
    }
}
