package com.cydelix.mobile.android.core.data.cache

import com.cydelix.mobile.android.core.data.entities.alphabet.ActiveCourseKey

/**
 * Names the stored active course of one user, locale and learned language.
 */
data class ActiveCourseLocalStorageKey(
    val locale: String,
    val learnLanguage: String,
    val userId: String
) : ActiveCourseKey
