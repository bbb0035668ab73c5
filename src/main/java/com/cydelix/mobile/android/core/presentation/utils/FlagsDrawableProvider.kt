package com.cydelix.mobile.android.core.presentation.utils

/**
 * Finds the flag drawable of a language, by its code; 0 when there is none.
 */
interface FlagsDrawableProvider {

    /**
     * LanguageDisplayItemProvider passes the lower-case three-letter language code, e.g. "eng".
     */
    fun getFlagDrawableForDisplayLanguage(countryCode: String): Int

    fun getFlagDrawableForLearnedLanguage(countryCode: String): Int
}
