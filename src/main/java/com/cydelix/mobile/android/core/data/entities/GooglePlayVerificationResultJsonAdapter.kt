/*
 * Converts a GooglePlayVerificationResult to and from a JSON object with the keys id, valid_until
 * and learn_languages. fromJson requires id, accepts null only for valid_until, and ignores
 * unknown keys. It builds the result from id alone and copies in the other two fields when they
 * are present. toJson writes all three keys in order.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GooglePlayVerificationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GooglePlayVerificationResult>() {
    /**
     * The index of each name here is the number used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "valid_until", "learn_languages"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java).nullSafe()

    /**
     * Moshi builds this adapter for List<PurchasedLanguage> and reads each element with its own
     * PurchasedLanguage adapter; nonNull rejects a JSON null for the whole list.
     */
    private val listOfPurchasedLanguageAdapter: JsonAdapter<List<PurchasedLanguage>> =
        moshi.adapter<List<PurchasedLanguage>>(
            Types.newParameterizedType(List::class.java, PurchasedLanguage::class.java)
        ).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(GooglePlayVerificationResult)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): GooglePlayVerificationResult {
        var id: String? = null
        var validUntil: String? = null
        // validUntil needs a Set flag because null is a legal value: an explicit null clears it,
        // while a missing key keeps the constructor default.
        var validUntilSet = false
        var learnLanguages: List<PurchasedLanguage>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}"
                    )
                1 -> {
                    validUntil = nullableStringAdapter.fromJson(reader)
                    validUntilSet = true
                }
                2 -> learnLanguages = listOfPurchasedLanguageAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'learnLanguages' was null at ${reader.path}"
                    )
                -1 -> {
                    // Names not in options are skipped together with their values, so extra keys
                    // do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id has no default, so its absence can only be detected after the whole object is read; a
        // JSON null for id has already failed inside the loop.
        if (id == null) {
            throw JsonDataException("Required property 'id' missing at ${reader.path}")
        }
        val result = GooglePlayVerificationResult(id)
        // learnLanguages falls back to the constructor default when the key was absent.
        return result.copy(
            validUntil = if (validUntilSet) validUntil else result.validUntil,
            learnLanguages = learnLanguages ?: result.learnLanguages
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: GooglePlayVerificationResult?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("valid_until")
        nullableStringAdapter.toJson(writer, value.validUntil)
        writer.name("learn_languages")
        listOfPurchasedLanguageAdapter.toJson(writer, value.learnLanguages)
        writer.endObject()
    }
}
