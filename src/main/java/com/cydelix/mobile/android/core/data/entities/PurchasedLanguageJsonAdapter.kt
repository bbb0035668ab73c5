/*
 * Maps PurchasedLanguage to and from a JSON object whose only key in use is id, a string that must
 * be present and non-null. Other keys are skipped when reading.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PurchasedLanguageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchasedLanguage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
      .nonNull()

  override fun fromJson(reader: JsonReader): PurchasedLanguage {
    var id: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null id fails with JsonDataException from the nonNull adapter, so id stays null
        // only when the key never appears.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object with no id key throws, so a PurchasedLanguage is never built
    // without an id; the reported path is read after the object is closed.
    return PurchasedLanguage(
      id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
    )
  }

  override fun toJson(writer: JsonWriter, value: PurchasedLanguage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PurchasedLanguage)"
}
