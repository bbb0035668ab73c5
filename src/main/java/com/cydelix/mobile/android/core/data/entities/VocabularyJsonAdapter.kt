/*
 * Reads and writes a Vocabulary as JSON with three keys: an int count, a nullable next URL and a
 * list of Trainer values. fromJson reads keys in any order, ignores unknown ones and falls back to
 * a default Vocabulary() for keys that never appear. toJson writes all three keys in a fixed
 * order.
 */
package com.cydelix.mobile.android.core.data.entities

import com.cydelix.mobile.android.core.data.entities.lessonplayer.Trainer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VocabularyJsonAdapter(moshi: Moshi) : JsonAdapter<Vocabulary>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "remaining_item_count",
        "next_url",
        "trainers"
    )

    /**
     * Because this adapter is nonNull, a JSON null for remaining_item_count fails with
     * JsonDataException rather than leaving the default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java).nonNull()

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java).nullSafe()

    /**
     * Moshi builds this from the parameterized List<Trainer> type and reads each array element
     * with its Trainer adapter; the array itself must not be JSON null.
     */
    private val listOfTrainerAdapter: JsonAdapter<List<Trainer>> =
        moshi.adapter<List<Trainer>>(
            Types.newParameterizedType(
                List::class.java,
                Trainer::class.java
            )
        ).nonNull()

    override fun fromJson(reader: JsonReader): Vocabulary {
        var remainingItemCount: Int? = null
        var nextUrl: String? = null
        var trainers: List<Trainer>? = null

        // Tells an explicit null from an absent key
        var nextUrlSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> remainingItemCount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'remainingItemCount' was null at ${reader.path}")
                1 -> {
                    nextUrl = nullableStringAdapter.fromJson(reader)
                    nextUrlSet = true
                }
                2 -> trainers = listOfTrainerAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'trainers' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"remaining_item_count": 3, "extra": 1} yields a count of 3, while next_url and
        // trainers keep the values of Vocabulary() and the extra key is skipped.
        val structure: Vocabulary = Vocabulary()
        return structure.copy(
            remainingItemCount = remainingItemCount ?: structure.remainingItemCount,
            nextUrl = if (nextUrlSet) nextUrl else structure.nextUrl,
            trainers = trainers ?: structure.trainers
        )
    }

    /**
     * Throws on a null Vocabulary; a null nextUrl goes through the null-safe adapter and is either
     * dropped or written as null, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Vocabulary?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remaining_item_count")
        intAdapter.toJson(writer, value.remainingItemCount)
        writer.name("next_url")
        nullableStringAdapter.toJson(writer, value.nextUrl)
        writer.name("trainers")
        listOfTrainerAdapter.toJson(writer, value.trainers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Vocabulary)"
    }
}
