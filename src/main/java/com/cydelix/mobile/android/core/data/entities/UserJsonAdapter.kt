/*
 * Converts between a JSON object and a User with Moshi, in both directions. fromJson reads keys in
 * any order into nullable locals, skips unknown keys, and then takes a default User() through copy
 * for every key that never appeared. toJson writes all fourteen keys in one fixed order. Both
 * methods share the per-type adapters built once from the given Moshi instance, and the key list
 * in options is paired with the index-based branches of fromJson.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * selectName returns the position of a matched name in this list, so entry n must stay paired
     * with branch n in fromJson; reordering one without the other reads values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayname",
        "email",
        "locale",
        "learn_language_alpha3",
        "registration_date",
        "uuid",
        "authentication_token",
        "country_alpha3",
        "email_validated",
        "subscription",
        "privacy_policy",
        "terms_and_conditions",
        "password",
        "firstname"
    )

    /**
     * Passes a JSON null through as Kotlin null; it is used for displayname and country_alpha3,
     * the only two nullable strings here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java).nullSafe()

    /**
     * Rejects a JSON null with JsonDataException, so every string key read through it must carry a
     * real string when present.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java).nonNull()

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java).nonNull()

    private val nullableSubscriptionAdapter: JsonAdapter<Subscription?> =
        moshi.adapter<Subscription>(Subscription::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): User {
        // A local that is still null after the loop means its key never appeared, because the
        // non-null branches cannot store null; the copy call below then keeps the default for it.
        var displayName: String? = null
        var email: String? = null
        var locale: String? = null
        var learnLanguageAlpha3: String? = null
        var registrationDate: String? = null
        var uuid: String? = null
        var authenticationToken: String? = null
        var countryAlpha3: String? = null
        var isEmailValidated: Boolean? = null
        var subscription: Subscription? = null
        var isPrivacyPolicy: Boolean? = null
        var isTermsAndConditions: Boolean? = null
        var password: String? = null
        var firstName: String? = null

        // Nullable properties need a separate flag to tell an explicit null from an absent key
        var displayNameSet: Boolean = false
        var countryAlpha3Set: Boolean = false
        var subscriptionSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // When a key repeats, the later value overwrites the earlier one: two email keys with
            // "a" then "b" give "b".
            when (reader.selectName(options)) {
                0 -> {
                    // Example: {"displayname": null} sets displayName to null and the flag to
                    // true, so the result holds null even if User() gives a non-null default.
                    displayName = nullableStringAdapter.fromJson(reader)
                    displayNameSet = true
                }
                // A JSON null here fails with JsonDataException, raised either by the nonNull
                // adapter or by the elvis throw.
                1 -> email =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
                2 -> locale =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'locale' was null at ${reader.path}")
                3 -> learnLanguageAlpha3 =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'learnLanguageAlpha3' was null at ${reader.path}")
                4 -> registrationDate =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'registrationDate' was null at ${reader.path}")
                5 -> uuid =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'uuid' was null at ${reader.path}")
                6 -> authenticationToken =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'authenticationToken' was null at ${reader.path}")
                7 -> {
                    countryAlpha3 = nullableStringAdapter.fromJson(reader)
                    countryAlpha3Set = true
                }
                8 -> isEmailValidated =
                    booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isEmailValidated' was null at ${reader.path}")
                9 -> {
                    subscription = nullableSubscriptionAdapter.fromJson(reader)
                    subscriptionSet = true
                }
                10 -> isPrivacyPolicy =
                    booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isPrivacyPolicy' was null at ${reader.path}")
                11 -> isTermsAndConditions =
                    booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isTermsAndConditions' was null at ${reader.path}")
                12 -> password =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'password' was null at ${reader.path}")
                13 -> firstName =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'firstName' was null at ${reader.path}")
                -1 -> {
                    // For an unknown key, both the name and its whole value, nested objects and
                    // arrays included, are consumed so that the next hasNext sees the following
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A fresh User() supplies the value for every key missing from the input, so an empty
        // object {} yields a User equal to User().
        val structure: User = User()
        // Non-null fields fall back through elvis and nullable ones through their Set flag, so an
        // explicit null replaces a default only for displayname, country_alpha3 and subscription.
        return structure.copy(
            displayName = if (displayNameSet) displayName else structure.displayName,
            email = email ?: structure.email,
            locale = locale ?: structure.locale,
            learnLanguageAlpha3 = learnLanguageAlpha3 ?: structure.learnLanguageAlpha3,
            registrationDate = registrationDate ?: structure.registrationDate,
            uuid = uuid ?: structure.uuid,
            authenticationToken = authenticationToken ?: structure.authenticationToken,
            countryAlpha3 = if (countryAlpha3Set) countryAlpha3 else structure.countryAlpha3,
            isEmailValidated = isEmailValidated ?: structure.isEmailValidated,
            subscription = if (subscriptionSet) subscription else structure.subscription,
            isPrivacyPolicy = isPrivacyPolicy ?: structure.isPrivacyPolicy,
            isTermsAndConditions = isTermsAndConditions ?: structure.isTermsAndConditions,
            password = password ?: structure.password,
            firstName = firstName ?: structure.firstName
        )
    }

    /**
     * Writes a non-null User as one object with all fourteen keys in this fixed order; a null
     * value throws NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayname")
        // For the three nullable fields, whether a null value still emits its key depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("learn_language_alpha3")
        stringAdapter.toJson(writer, value.learnLanguageAlpha3)
        writer.name("registration_date")
        stringAdapter.toJson(writer, value.registrationDate)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("authentication_token")
        stringAdapter.toJson(writer, value.authenticationToken)
        writer.name("country_alpha3")
        nullableStringAdapter.toJson(writer, value.countryAlpha3)
        writer.name("email_validated")
        booleanAdapter.toJson(writer, value.isEmailValidated)
        writer.name("subscription")
        nullableSubscriptionAdapter.toJson(writer, value.subscription)
        writer.name("privacy_policy")
        booleanAdapter.toJson(writer, value.isPrivacyPolicy)
        writer.name("terms_and_conditions")
        booleanAdapter.toJson(writer, value.isTermsAndConditions)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(User)"
    }
}
