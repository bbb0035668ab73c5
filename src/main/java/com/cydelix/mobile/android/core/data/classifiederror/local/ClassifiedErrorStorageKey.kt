package com.cydelix.mobile.android.core.data.classifiederror.local

import com.cydelix.mobile.android.core.data.entities.alphabet.ActiveCourseKey

/**
 * Names the classified errors of one display language and learn language.
 */
data class ClassifiedErrorStorageKey(
    val displayLanguage: String,
    val learnLanguage: String
) : ActiveCourseKey
