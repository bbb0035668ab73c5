/*
 * Converts Params to and from a JSON object whose first, last, next and prev keys each hold a
 * string-to-string map or null. fromJson reads each known key through one shared map adapter,
 * records which keys appeared and skips the rest; missing keys take Params defaults. toJson writes
 * all four keys in a fixed order.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Params>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "next", "prev")

  /**
   * nullSafe lets an explicit JSON null come back as a null map instead of failing.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java)).nullSafe()

  override fun fromJson(reader: JsonReader): Params {
    var first: Map<String, String>? = null
    var last: Map<String, String>? = null
    var next: Map<String, String>? = null
    var prev: Map<String, String>? = null

    // The flags tell a key sent as null from a key left out: {"next": null} sets next to null,
    // while an object with no next key keeps the Params default.
    var firstSet = false
    var lastSet = false
    var nextSet = false
    var prevSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          first = nullableMapOfStringStringAdapter.fromJson(reader)
          firstSet = true
        }
        1 -> {
          last = nullableMapOfStringStringAdapter.fromJson(reader)
          lastSet = true
        }
        2 -> {
          next = nullableMapOfStringStringAdapter.fromJson(reader)
          nextSet = true
        }
        3 -> {
          prev = nullableMapOfStringStringAdapter.fromJson(reader)
          prevSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key builds a fresh Params just to read that property's default.
    return Params(
      first = if (firstSet) first else Params().first,
      last = if (lastSet) last else Params().last,
      next = if (nextSet) next else Params().next,
      prev = if (prevSet) prev else Params().prev,
    )
  }

  override fun toJson(writer: JsonWriter, value: Params?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null maps are passed to the nullSafe adapter, which writes them as JSON null.
    writer.beginObject()
    writer.name("first")
    nullableMapOfStringStringAdapter.toJson(writer, value.first)
    writer.name("last")
    nullableMapOfStringStringAdapter.toJson(writer, value.last)
    writer.name("next")
    nullableMapOfStringStringAdapter.toJson(writer, value.next)
    writer.name("prev")
    nullableMapOfStringStringAdapter.toJson(writer, value.prev)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Params)"
}
