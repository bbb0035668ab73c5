package com.cydelix.mobile.android.core.data.learnlanguage.local

import com.cydelix.mobile.android.core.data.entities.alphabet.ActiveCourseKey

/**
 * Names the stored graph of one locale, learn language and account.
 */
data class GraphStorageKey(
    val locale: String,
    val learnLanguageAlpha3: String,
    val uuid: String
) : ActiveCourseKey
