/*
 * Converts UpdatedVocabularyData to and from a JSON object whose only known key is "vocabulary",
 * handing the nested value to a null-tolerant UpdatedVocabulary adapter taken from Moshi at
 * construction. On read, an absent key keeps the no-argument constructor's default, while an
 * explicit null replaces it. On write, the key is always emitted, as null when the property is
 * null.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Used to adapt [UpdatedVocabularyData] objects to and from JSON.
 */
public class UpdatedVocabularyDataJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedVocabularyData>() {

  /**
   * selectName returns 0 for "vocabulary" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vocabulary")

  /**
   * nullSafe turns a JSON null into Kotlin null on read, and a null property into a JSON null on
   * write.
   */
  private val nullableUpdatedVocabularyAdapter: JsonAdapter<UpdatedVocabulary?> =
      moshi.adapter<UpdatedVocabulary?>(UpdatedVocabulary::class.java).nullSafe()

  override fun toString(): String = "GeneratedJsonAdapter(UpdatedVocabularyData)"

  override fun toJson(writer: JsonWriter, value: UpdatedVocabularyData?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vocabulary")
    nullableUpdatedVocabularyAdapter.toJson(writer, value.vocabulary)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UpdatedVocabularyData {
    var result0: UpdatedVocabulary? = null
    reader.beginObject()
    // Tracks whether "vocabulary" was present, so an explicit null is kept
    var result0Set = false
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unrecognised keys are skipped with their values, so extra fields do not fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = nullableUpdatedVocabularyAdapter.fromJson(reader)
          result0Set = true
        }
      }
    }
    reader.endObject()
    val result = UpdatedVocabularyData()
    // For example, {} yields the constructor default, while {"vocabulary":null} yields a null
    // vocabulary.
    return result.copy(vocabulary = if (result0Set) result0 else result.vocabulary)
  }
}
