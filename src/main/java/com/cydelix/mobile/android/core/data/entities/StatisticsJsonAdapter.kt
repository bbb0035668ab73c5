/*
 * Converts Statistics to and from a JSON object that holds three integer counts:
 * next_session_count, due_vocabulary_count and total_vocabulary_count. Each key is optional when
 * reading and falls back to the default of a fresh Statistics(), but a key that is present must
 * hold a non-null integer. toJson writes all three counts every time.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatisticsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Statistics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next_session_count",
        "due_vocabulary_count", "total_vocabulary_count")

    /**
     * nonNull makes a JSON null for any count fail with JsonDataException instead of becoming null
     * or a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType)
            .nonNull()

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Statistics").append(')')
    }

    override fun fromJson(reader: JsonReader): Statistics {
        var nextSessionCount: Int? = null
        var dueVocabularyCount: Int? = null
        var totalVocabularyCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextSessionCount = intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'nextSessionCount' was null at ${reader.path}")
                1 -> dueVocabularyCount = intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'dueVocabularyCount' was null at ${reader.path}")
                2 -> totalVocabularyCount = intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'totalVocabularyCount' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent count takes its value from a Statistics() built anew for that lookup. For
        // example, {"next_session_count":3} yields 3 plus the two default counts. A key written as
        // null never reaches this point, because it throws while being read.
        return Statistics().copy(nextSessionCount = nextSessionCount ?: Statistics().nextSessionCount,
                dueVocabularyCount = dueVocabularyCount ?:
                Statistics().dueVocabularyCount, totalVocabularyCount =
                totalVocabularyCount ?: Statistics().totalVocabularyCount)
    }

    /**
     * A null Statistics is refused with NullPointerException rather than being written as a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: Statistics?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_session_count")
        intAdapter.toJson(writer, value.nextSessionCount)
        writer.name("due_vocabulary_count")
        intAdapter.toJson(writer, value.dueVocabularyCount)
        writer.name("total_vocabulary_count")
        intAdapter.toJson(writer, value.totalVocabularyCount)
        writer.endObject()
    }
}
