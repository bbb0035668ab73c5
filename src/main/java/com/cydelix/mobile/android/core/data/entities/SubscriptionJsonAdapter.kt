/*
 * Converts Subscription to and from a JSON object with one "active" key, using Moshi's Boolean
 * adapter for the value. Reading walks the object once, keeps the last "active" value seen, skips
 * any other key, and falls back to the constructor default when the key never appears.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active")

    /**
     * Because of nonNull, a JSON null for "active" is an error rather than a null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(Subscription)"

    override fun fromJson(reader: JsonReader): Subscription {
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> active = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'active' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A default-constructed instance supplies the fallback, so for example {} or {"other": 1}
        // reads as Subscription(active = false).
        val s = Subscription()
        return Subscription(
                active = active ?: s.active
        )
    }

    override fun toJson(writer: JsonWriter, value: Subscription?) {
        // Null values are rejected here; writing a nullable Subscription needs the adapter wrapped
        // by the caller.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.endObject()
    }
}
