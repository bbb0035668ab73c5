package com.cydelix.mobile.android.core.presentation.utils

import android.content.Context
import com.cydelix.mobile.android.core.common.config.Constants
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem
import java.util.Locale
import com.cydelix.mobile.android.core.common.util.LocaleUtils as CommonLocaleUtils

/**
 * Builds the [LanguageDisplayItem]s of the language selection screens from the supported locales
 * and their fallbacks ([Constants.Locales.localeFallbacks]).
 */
class LanguageDisplayItemProvider(
        private val context: Context,
        private val flagsDrawableProvider: FlagsDrawableProvider
) {

    /**
     * One item per supported display locale, each named in its own language.
     */
    fun provideLearningLanguages(): List<LanguageDisplayItem> =
            Constants.Locales.localeFallbacks.keys.map { locale ->
                LanguageDisplayItem(locale,
                        CommonLocaleUtils.getLanguageName(locale, context, locale),
                        flagsDrawableProvider.getFlagDrawableForDisplayLanguage(flagCode(locale)))
            }

    /**
     * The languages that can be learned with [displayLocale] as display language, named in it;
     * none for a locale that is not supported.
     */
    fun provideDisplayLanguages(displayLocale: Locale): List<LanguageDisplayItem> =
            Constants.Locales.localeFallbacks[displayLocale].orEmpty().map { locale ->
                LanguageDisplayItem(locale,
                        CommonLocaleUtils.getLanguageName(locale, context, displayLocale),
                        flagsDrawableProvider.getFlagDrawableForLearnedLanguage(flagCode(locale)))
            }

    // flags are named by the lower-case three-letter code, e.g. "eng"
    private fun flagCode(locale: Locale) =
            CommonLocaleUtils.getIso3LanguageCode(locale).lowercase(Locale.ENGLISH)
}
