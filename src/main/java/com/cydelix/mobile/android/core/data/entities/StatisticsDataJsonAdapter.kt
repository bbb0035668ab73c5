/*
 * Converts StatisticsData to and from a JSON object with one optional key, statistics, whose value
 * is handed to Moshi's adapter for Statistics. A flag records whether the key was seen, so an
 * absent key and an explicit null give different results.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatisticsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatisticsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statistics")

    private val nullableStatisticsAdapter: JsonAdapter<Statistics?> =
            moshi.adapter(Statistics::class.java).nullSafe()

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("StatisticsData").append(')')
    }

    override fun fromJson(reader: JsonReader): StatisticsData {
        var statistics: Statistics? = null
        reader.beginObject()
        // The flag is needed because statistics alone cannot tell an absent key from a JSON null,
        // since both leave it null.
        var statistics_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statistics = nullableStatisticsAdapter.fromJson(reader)
                    statistics_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key is present, even as null, its value is used; if it is absent, the default
        // from StatisticsData() is kept. For example, {} gives that default and
        // {"statistics":null} gives null.
        return StatisticsData().copy(statistics = if (statistics_set) statistics else
                StatisticsData().statistics)
    }

    override fun toJson(writer: JsonWriter, value: StatisticsData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statistics")
        nullableStatisticsAdapter.toJson(writer, value.statistics)
        writer.endObject()
    }
}
