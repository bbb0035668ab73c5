/*
 * Reads and writes an ErrorData whose only JSON key is "error", and hands the nested value to
 * Moshi's Error adapter, wrapped so that it accepts null.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val nullableErrorAdapter: JsonAdapter<Error?> =
      moshi.adapter(Error::class.java).nullSafe()

  public override fun fromJson(reader: JsonReader): ErrorData {
    var _error: Error? = null
    // Records whether the key was present, so an explicit JSON null can be told apart from a
    // missing key.
    var error_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _error = nullableErrorAdapter.fromJson(reader)
          error_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from the no-argument ErrorData keeps its default error when the key is missing,
    // while {"error": null} sets error to null.
    val _result = ErrorData()
    return _result.copy(error = if (error_Set) _error else _result.error)
  }

  public override fun toJson(writer: JsonWriter, value: ErrorData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    // A null error goes through the nullSafe adapter as writer.nullValue().
    nullableErrorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ErrorData)"
}
