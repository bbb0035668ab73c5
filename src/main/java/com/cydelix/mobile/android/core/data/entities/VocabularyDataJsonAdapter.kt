/*
 * Maps a JSON object holding at most one vocabulary key to VocabularyData and back. The nested
 * value is handed to whatever adapter the Moshi instance returns for Vocabulary.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VocabularyDataJsonAdapter(moshi: Moshi) : JsonAdapter<VocabularyData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("vocabulary")

    private val nullableVocabularyAdapter: JsonAdapter<Vocabulary?> =
        moshi.adapter<Vocabulary>(Vocabulary::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): VocabularyData {
        var vocabulary: Vocabulary? = null

        // Tells an explicit null from an absent key
        var vocabularySet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only named match; any other key takes the -1 branch and is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    vocabulary = nullableVocabularyAdapter.fromJson(reader)
                    vocabularySet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} keeps the vocabulary from VocabularyData(), while {"vocabulary": null} sets
        // it to null because the flag is true.
        val structure: VocabularyData = VocabularyData()
        return structure.copy(
            vocabulary = if (vocabularySet) vocabulary else structure.vocabulary
        )
    }

    /**
     * A null VocabularyData throws; a null vocabulary goes to the null-safe adapter, and the
     * writer's serializeNulls setting decides whether its key is kept.
     */
    override fun toJson(writer: JsonWriter, value: VocabularyData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vocabulary")
        nullableVocabularyAdapter.toJson(writer, value.vocabulary)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VocabularyData)"
    }
}
