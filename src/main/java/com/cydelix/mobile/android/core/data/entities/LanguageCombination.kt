package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A pair of interface locale and learn language. DEFAULT, with both empty, stands for no
 * combination chosen yet.
 */
@JsonClass(generateAdapter = true)
data class LanguageCombination(

    @Json(name = "locale")
    val locale: String,

    @Json(name = "learn_language_alpha3")
    val learnLanguageAlpha3: String,

    @Json(name = "current")
    val isCurrent: Boolean = false,

    @Json(name = "used")
    val isUsed: Boolean = false

) {
    /**
     * The same interface locale with another learn language.
     */
    fun withLanguage(learnLanguageAlpha3: String) = copy(learnLanguageAlpha3 = learnLanguageAlpha3)

    /**
     * Equality covers all four fields. A combination with empty codes but isCurrent or isUsed set
     * does not equal DEFAULT.
     */
    companion object {
        @JvmField
        val DEFAULT = LanguageCombination("", "")
    }
}
