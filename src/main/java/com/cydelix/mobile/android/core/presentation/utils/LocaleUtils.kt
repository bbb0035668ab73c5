package com.cydelix.mobile.android.core.presentation.utils

import java.util.Locale
import com.cydelix.mobile.android.core.common.util.LocaleUtils as CommonLocaleUtils

/**
 * The locale conversions of [CommonLocaleUtils] as a dependency the view models are given.
 */
class LocaleUtils {

    /**
     * The code a [com.cydelix.mobile.android.core.data.entities.LanguageCombination] keeps as its
     * locale, e.g. "de" or "en_GB".
     */
    fun toLanguageCode(locale: Locale): String = CommonLocaleUtils.getLanguageCode(locale)

    /**
     * The upper-case three-letter code of the locale's language, e.g. "DEU" ("QAE" for US English).
     */
    fun toDisplayCode(locale: Locale): String = CommonLocaleUtils.getIso3LanguageCode(locale)

    /**
     * The [Locale] of a code as [toLanguageCode] makes it.
     */
    fun toLocale(localeTag: String): Locale = CommonLocaleUtils.toLocale(localeTag)
}
