/*
 * Reads and writes Meta as a JSON object with a single total_items key. fromJson scans the
 * object's keys, keeps the total_items value and falls back to the Meta default when that key is
 * absent. toJson always writes the key.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total_items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  override fun fromJson(reader: JsonReader): Meta {
    var totalItems: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for total_items and -1 for any other key; a repeated total_items
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> totalItems = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'totalItems' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key was absent, totalItems is still null, so a default Meta is built only to borrow
    // its totalItems.
    return Meta(
      totalItems = totalItems ?: Meta().totalItems,
    )
  }

  override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("total_items")
    intAdapter.toJson(writer, value.totalItems)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Meta)"
}
