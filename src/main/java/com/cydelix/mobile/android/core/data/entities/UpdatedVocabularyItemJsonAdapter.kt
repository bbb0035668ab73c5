/*
 * Converts UpdatedVocabularyItem to and from a JSON object holding an "id" string and a "mistakes"
 * integer, each passed through a non-null delegate adapter. Reading skips unknown keys and throws
 * JsonDataException when either key holds null. It also throws when "id" is absent, while a
 * missing "mistakes" falls back to the constructor default. Writing always emits both keys, id
 * first.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Used to adapt [UpdatedVocabularyItem] objects to and from JSON.
 */
public class UpdatedVocabularyItemJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedVocabularyItem>() {

  /**
   * Index 0 is "id" and index 1 is "mistakes", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "mistakes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(UpdatedVocabularyItem)"

  override fun toJson(writer: JsonWriter, value: UpdatedVocabularyItem?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("mistakes")
    intAdapter.toJson(writer, value.mistakes)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UpdatedVocabularyItem {
    // A null in these locals means the key was not seen, because a JSON null for either key throws
    // before any assignment.
    var result0: String? = null
    var result1: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If a key repeats, the last value read wins.
          result0 = stringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        }
        1 -> {
          val result = intAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'mistakes' was null at ${reader.path}")
          result1 = result
        }
      }
    }
    reader.endObject()
    // id is the constructor's required argument, so there is no default to fall back on.
    if (result0 == null) {
      throw JsonDataException("Required property 'id' missing at ${reader.path}")
    }
    val result = UpdatedVocabularyItem(result0)
    // For example, {"id":"a"} keeps the default mistakes count, while {"id":"a","mistakes":3} sets
    // it to 3.
    return result.copy(mistakes = result1 ?: result.mistakes)
  }
}
