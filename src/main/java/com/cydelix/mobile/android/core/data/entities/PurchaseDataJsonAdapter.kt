/*
 * Maps PurchaseData to and from a JSON object holding one purchase key, whose value is handed to
 * the Moshi adapter for GooglePlayVerificationResult. Unknown keys are skipped on read, and a
 * missing purchase key falls back to the PurchaseData default.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PurchaseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PurchaseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("purchase")

  private val nullableGooglePlayVerificationResultAdapter: JsonAdapter<GooglePlayVerificationResult?> =
      moshi.adapter(GooglePlayVerificationResult::class.java).nullSafe()

  override fun fromJson(reader: JsonReader): PurchaseData {
    var purchase: GooglePlayVerificationResult? = null

    // purchaseSet tells an explicit "purchase": null, which yields null, apart from an absent key,
    // which uses the default.
    var purchaseSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          purchase = nullableGooglePlayVerificationResultAdapter.fromJson(reader)
          purchaseSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseData(
      purchase = if (purchaseSet) purchase else PurchaseData().purchase,
    )
  }

  /**
   * Only a non-null PurchaseData is accepted; a null purchase inside it goes through the nullSafe
   * adapter and is written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: PurchaseData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("purchase")
    nullableGooglePlayVerificationResultAdapter.toJson(writer, value.purchase)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseData)"
}
