/*
 * Maps a JSON object with one optional key, "google_play_verification", to a
 * GooglePlayVerificationData and back. The nested value goes through Moshi's adapter for
 * GooglePlayVerification, wrapped so that it accepts null. Reading starts from the no-argument
 * GooglePlayVerificationData and replaces its field only when the key appeared.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GooglePlayVerificationDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<GooglePlayVerificationData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("google_play_verification")

  private val nullableGooglePlayVerificationAdapter: JsonAdapter<GooglePlayVerification?> =
      moshi.adapter(GooglePlayVerification::class.java).nullSafe()

  public override fun fromJson(reader: JsonReader): GooglePlayVerificationData {
    var _googlePlayVerification: GooglePlayVerification? = null
    // The flag is set even when the value read is null, so {"google_play_verification": null}
    // yields null, while {} keeps the default.
    var _googlePlayVerification_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _googlePlayVerification = nullableGooglePlayVerificationAdapter.fromJson(reader)
          _googlePlayVerification_Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val _result = GooglePlayVerificationData()
    return _result.copy(googlePlayVerification = if (_googlePlayVerification_Set)
        _googlePlayVerification else _result.googlePlayVerification)
  }

  public override fun toJson(writer: JsonWriter, value: GooglePlayVerificationData?) {
    if (value == null) {
      // Null is refused here. Wrap this adapter with nullSafe to write a JSON null for a missing
      // object.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("google_play_verification")
    nullableGooglePlayVerificationAdapter.toJson(writer, value.googlePlayVerification)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GooglePlayVerificationData)"
}
