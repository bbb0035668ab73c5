/*
 * Converts a ReviewSession to and from a JSON object with the keys "vocabulary" and
 * "interaction_type". Each value is handed to an adapter that comes from the supplied Moshi
 * instance. fromJson and toJson only forward to readReviewSession and writeReviewSession, which do
 * the field-by-field work. Both fields are required when reading, and both are written every time.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewSessionJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewSession>() {
    /**
     * selectName returns 0 for "vocabulary" and 1 for "interaction_type", so the order of this
     * list must match the branches of the when below.
     */
    private val options = JsonReader.Options.of("vocabulary", "interaction_type")
    private val vocabularyAdapter = moshi.adapter<Vocabulary>(Vocabulary::class.java).nonNull()
    /**
     * nonNull makes both adapters reject a JSON null, so neither field can be read back as null.
     */
    private val interactionTypeIdAdapter = moshi.adapter<ExerciseType>(ExerciseType::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ReviewSession = readReviewSession(reader)

    override fun toJson(writer: JsonWriter, value: ReviewSession?) {
        writeReviewSession(writer, value)
    }

    public fun readReviewSession(reader: JsonReader): ReviewSession {
        var vocabulary: Vocabulary? = null
        var interactionType: ExerciseType? = null
        reader.beginObject()
        // If a key repeats in the input, each read overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vocabulary = vocabularyAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'vocabulary' was null at ${reader.path}")
                1 -> interactionType = interactionTypeIdAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'interactionType' was null at ${reader.path}")
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra fields in the input do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the argument that reads it throws.
        // For example, {"vocabulary":{…}} on its own fails on interactionType.
        return ReviewSession(
                vocabulary = vocabulary ?: throw
                    JsonDataException("Required property 'vocabulary' missing at ${reader.path}"),

                interactionType = interactionType ?: throw
                    JsonDataException("Required property 'interactionType' missing at ${reader.path}")
        )
    }

    public fun writeReviewSession(writer: JsonWriter, value: ReviewSession?) {
        // A null value is rejected here; writing a null needs the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vocabulary")
        vocabularyAdapter.toJson(writer, value.vocabulary)
        writer.name("interaction_type")
        interactionTypeIdAdapter.toJson(writer, value.interactionType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewSession)" 
}
