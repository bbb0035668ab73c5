/*
 * Converts UpdatedVocabulary to and from a JSON object with an "items" array, giving each element
 * to the UpdatedVocabularyItem adapter that Moshi resolves for the list. Unlike the nullable
 * wrappers, an explicit null for "items" is rejected. A missing key keeps the default from the
 * no-argument constructor.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Used to adapt [UpdatedVocabulary] objects to and from JSON.
 */
public class UpdatedVocabularyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedVocabulary>() {

  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized type is built by hand because List<UpdatedVocabularyItem> loses its element
   * type at runtime.
   */
  private val listOfUpdatedVocabularyItemAdapter: JsonAdapter<List<UpdatedVocabularyItem>> =
      moshi.adapter<List<UpdatedVocabularyItem>>(Types.newParameterizedType(
          List::class.java,
          UpdatedVocabularyItem::class.java,
      )).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(UpdatedVocabulary)"

  override fun toJson(writer: JsonWriter, value: UpdatedVocabulary?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfUpdatedVocabularyItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UpdatedVocabulary {
    var result0: List<UpdatedVocabularyItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Elements are parsed by the item adapter, so one element without an "id" fails the
          // whole read.
          result0 = listOfUpdatedVocabularyItemAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'items' was null at ${reader.path}")
        }
      }
    }
    reader.endObject()
    val result = UpdatedVocabulary()
    // A null here can only mean "items" was absent, since an explicit null threw above.
    return result.copy(items = result0 ?: result.items)
  }
}
