/*
 * Converts a GooglePlayVerification to and from a JSON object with snake_case keys. It uses one
 * nullable String adapter for the five text fields and a Float adapter for the price. fromJson
 * reads keys in any order into locals. It then starts from a default-constructed
 * GooglePlayVerification and overrides only the fields the JSON supplied. toJson writes all six
 * keys in a fixed order, and its key strings must match those in options.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class GooglePlayVerificationJsonAdapter(moshi: Moshi) : JsonAdapter<GooglePlayVerification>() {
    /**
     * The position of each name here is the number matched by the when branches in fromJson, so
     * reordering this list without renumbering the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "android_package_id", "app_store_price",
        "app_store_currency", "google_play_order_id",
        "recurring_payment_google_play_reference", "subscription_id"
    )

    /**
     * nullSafe lets a JSON null decode to a Kotlin null, and lets a null field be written, instead
     * of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java).nullSafe()

    /**
     * nonNull makes a JSON null for the price fail with a JsonDataException rather than be stored.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(GooglePlayVerification)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): GooglePlayVerification {
        var androidPackageId: String? = null
        // Each Set flag tells an explicit JSON null from a missing key: {"app_store_currency":
        // null} makes the currency null, while leaving the key out keeps the default from
        // GooglePlayVerification().
        var androidPackageIdSet = false
        // The price has no Set flag because it cannot be null, so a null here after the loop only
        // means the key was absent.
        var appStorePrice: Float? = null
        var appStoreCurrency: String? = null
        var appStoreCurrencySet = false
        var googlePlayOrderId: String? = null
        var googlePlayOrderIdSet = false
        var recurringPaymentGooglePlayReference: String? = null
        var recurringPaymentGooglePlayReferenceSet = false
        var subscriptionId: String? = null
        var subscriptionIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    androidPackageId = nullableStringAdapter.fromJson(reader)
                    androidPackageIdSet = true
                }
                1 -> appStorePrice = floatAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'price' was null at ${reader.path}"
                    )
                2 -> {
                    appStoreCurrency = nullableStringAdapter.fromJson(reader)
                    appStoreCurrencySet = true
                }
                3 -> {
                    googlePlayOrderId = nullableStringAdapter.fromJson(reader)
                    googlePlayOrderIdSet = true
                }
                4 -> {
                    recurringPaymentGooglePlayReference = nullableStringAdapter.fromJson(reader)
                    recurringPaymentGooglePlayReferenceSet = true
                }
                5 -> {
                    subscriptionId = nullableStringAdapter.fromJson(reader)
                    subscriptionIdSet = true
                }
                -1 -> {
                    // selectName returns -1 for a name not in options and leaves that name unread,
                    // so both the name and its value are skipped; unknown keys are ignored rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument constructor gives every field its default, and copy then replaces only
        // the fields seen in the JSON.
        val result = GooglePlayVerification()
        return result.copy(
            androidPackageId = if (androidPackageIdSet)
                androidPackageId else result.androidPackageId,
            price = appStorePrice ?: result.price,
            appStoreCurrency = if (appStoreCurrencySet)
                appStoreCurrency else result.appStoreCurrency,
            googlePlayOrderId = if (googlePlayOrderIdSet)
                googlePlayOrderId else result.googlePlayOrderId,
            recurringPaymentGooglePlayReference = if (recurringPaymentGooglePlayReferenceSet)
                recurringPaymentGooglePlayReference else
                result.recurringPaymentGooglePlayReference,
            subscriptionId = if (subscriptionIdSet)
                subscriptionId else result.subscriptionId
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: GooglePlayVerification?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every call writes all six keys in this order, whatever their values; whether null values
        // appear in the output depends on the writer's own null setting.
        writer.beginObject()
        writer.name("android_package_id")
        nullableStringAdapter.toJson(writer, value.androidPackageId)
        writer.name("app_store_price")
        floatAdapter.toJson(writer, value.price)
        writer.name("app_store_currency")
        nullableStringAdapter.toJson(writer, value.appStoreCurrency)
        writer.name("google_play_order_id")
        nullableStringAdapter.toJson(writer, value.googlePlayOrderId)
        writer.name("recurring_payment_google_play_reference")
        nullableStringAdapter.toJson(writer, value.recurringPaymentGooglePlayReference)
        writer.name("subscription_id")
        nullableStringAdapter.toJson(writer, value.subscriptionId)
        writer.endObject()
    }
}
