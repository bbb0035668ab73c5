package com.cydelix.mobile.android.core.common.util

import java.util.Locale

/**
 * The language code the backend expects for this locale (see [LocaleUtils.getLanguageCode]).
 */
val Locale.languageCode: String
    get() = LocaleUtils.getLanguageCode(this)
