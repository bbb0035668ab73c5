/*
 * Converts UserData to and from a JSON object whose only known key is "user", handing the nested
 * value to a null-tolerant User adapter from Moshi. Reading skips unknown keys and keeps the
 * constructor default when "user" is absent, but stores null when the key holds an explicit null.
 * Writing always emits the key.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Used to adapt [UserData] objects to and from JSON.
 */
public class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("user")

  /**
   * nullSafe lets a JSON null read as a null User and a null property write as JSON null.
   */
  private val nullableUserAdapter: JsonAdapter<User?> =
      moshi.adapter<User?>(User::class.java).nullSafe()

  override fun toString(): String = "GeneratedJsonAdapter(UserData)"

  override fun toJson(writer: JsonWriter, value: UserData?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    nullableUserAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UserData {
    var result0: User? = null
    reader.beginObject()
    // Tracks whether "user" was present, so an explicit null is kept
    var result0Set = false
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result0 = nullableUserAdapter.fromJson(reader)
          result0Set = true
        }
      }
    }
    reader.endObject()
    val result = UserData()
    // For example, {} yields the default user, while {"user":null} yields null.
    return result.copy(user = if (result0Set) result0 else result.user)
  }
}
