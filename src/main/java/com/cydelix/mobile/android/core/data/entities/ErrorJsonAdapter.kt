/*
 * Maps a JSON object with the keys code, title, detail and messages to an Error and back. The
 * three string fields accept JSON null, while messages, read through Moshi's List<Message>
 * adapter, must not be null. Each field has a _Set flag, so missing keys keep the defaults of
 * Error(). A key that is present replaces the default, even when its value is null.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "detail",
      "messages")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java).nullSafe()

  /**
   * nonNull makes a JSON null for messages throw. A missing messages key is still allowed and
   * keeps the default.
   */
  private val listOfMessageAdapter: JsonAdapter<List<Message>> =
      moshi.adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java)).nonNull()

  public override fun fromJson(reader: JsonReader): Error {
    var _code: String? = null
    var code_Set = false
    var _title: String? = null
    var title_Set = false
    var _detail: String? = null
    var detail_Set = false
    var _messages: List<Message>? = null
    var messages_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _code = nullableStringAdapter.fromJson(reader)
          code_Set = true
        }
        1 -> {
          _title = nullableStringAdapter.fromJson(reader)
          title_Set = true
        }
        2 -> {
          _detail = nullableStringAdapter.fromJson(reader)
          detail_Set = true
        }
        3 -> {
          // The throw runs before messages_Set is assigned, so the flag is true only when
          // _messages holds a list.
          _messages = listOfMessageAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'messages' was null at ${reader.path}")
          messages_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val _result = Error()
    // For example, {"code":"42"} yields Error() with only code changed, and {"title":null} sets
    // title to null in place of its default.
    return _result.copy(code = if (code_Set) _code else _result.code, title = if (title_Set) _title
        else _result.title, detail = if (detail_Set) _detail else _result.detail, messages =
        if (messages_Set) _messages!! else _result.messages)
  }

  public override fun toJson(writer: JsonWriter, value: Error?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("detail")
    nullableStringAdapter.toJson(writer, value.detail)
    // messages is written on every call. Null string fields above are passed to
    // writer.nullValue(), so whether their keys appear depends on the writer's serializeNulls
    // setting.
    writer.name("messages")
    listOfMessageAdapter.toJson(writer, value.messages)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Error)"
}
