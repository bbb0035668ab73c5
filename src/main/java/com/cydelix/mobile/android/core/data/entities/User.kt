package com.cydelix.mobile.android.core.data.entities

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.common.config.toDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit

/**
 * The account of the user. Every key missing from the JSON keeps the value of User(); EMPTY is
 * that User(), and ANONYMOUS_USER stands for nobody logged in.
 */
@JsonClass(generateAdapter = true)
data class User(

    @Json(name = "displayname")
    val displayName: String? = null,

    @Json(name = "email")
    val email: String = "",

    @Json(name = "locale")
    val locale: String = "",

    @Json(name = "learn_language_alpha3")
    val learnLanguageAlpha3: String = "",

    @Json(name = "registration_date")
    val registrationDate: String = "",

    @Json(name = "uuid")
    val uuid: String = "",

    @Json(name = "authentication_token")
    val authenticationToken: String = "",

    @Json(name = "country_alpha3")
    val countryAlpha3: String? = null,

    @Json(name = "email_validated")
    val isEmailValidated: Boolean = false,

    @Json(name = "subscription")
    val subscription: Subscription? = null,

    @Json(name = "privacy_policy")
    val isPrivacyPolicy: Boolean = false,

    @Json(name = "terms_and_conditions")
    val isTermsAndConditions: Boolean = false,

    @Json(name = "password")
    val password: String = "",

    @Json(name = "firstname")
    val firstName: String = ""

) {
    /**
     * The value that identifies this account to the push provider.
     */
    fun contactFieldValue() = uuid

    /**
     * Developer accounts get the lesson player's skip navigation. The account data carries no such
     * flag, so no account is one.
     */
    fun isDeveloper() = false

    /**
     * A user has come through the sign-up once the e-mail address is confirmed; until then the
     * app shows the e-mail confirmation.
     */
    fun hasCompletedOnboarding() = isEmailValidated

    /** Whole days from the registration date to the clock's now; 0 while the account has no registration date. */
    fun getRegisteredDays(clock: Clock): Int =
        if (registrationDate.isEmpty()) 0
        else TimeUnit.MILLISECONDS.toDays(clock.currentTimeMillis() - registrationDate.toDate().time).toInt()

    /** A user is new on the day of the registration. */
    fun isNewUser(clock: Clock) = getRegisteredDays(clock) == 0

    /**
     * Each with-function returns a copy and leaves this user unchanged, so callers must keep the
     * returned value.
     */
    fun withFirstName(firstName: String) = copy(firstName = firstName)

    fun withLocale(locale: String) = copy(locale = locale)

    /**
     * Only the learn language changes; the locale and every other field carry over.
     */
    fun withLearnLanguage(learnLanguageAlpha3: String) = copy(learnLanguageAlpha3 = learnLanguageAlpha3)

    /**
     * Sets e-mail and password together; all other fields, the uuid included, carry over.
     */
    fun withCredentials(email: String, password: String) = copy(email = email, password = password)

    /** The account data has no newsletter key, so the opt-in is not part of the user that is sent. */
    @Suppress("UNUSED_PARAMETER")
    fun withNewsletterOptIn(optIn: Boolean) = this

    /** Accepting the terms of the sign-up accepts the privacy policy that they link to as well. */
    fun withTermsAccepted(accepted: Boolean) = copy(isTermsAndConditions = accepted, isPrivacyPolicy = accepted)

    companion object {
        // EMPTY is User(): empty strings, a null display name, country and subscription, and all
        // flags false.
        @JvmField
        val EMPTY = User()

        // ANONYMOUS_USER is a separate User() that equals EMPTY under ==. So does a parsed user
        // whose JSON held none of the keys; only === tells them apart.
        @JvmField
        val ANONYMOUS_USER = User()
    }
}
