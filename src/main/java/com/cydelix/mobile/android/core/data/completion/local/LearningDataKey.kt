package com.cydelix.mobile.android.core.data.completion.local

import com.cydelix.mobile.android.core.data.entities.alphabet.ActiveCourseKey

/**
 * Names the learning data of one locale, learn language and difficulty ("easy" or "hard").
 */
data class LearningDataKey(
    val locale: String,
    val learnLanguageAlpha3: String,
    val difficulty: String
) : ActiveCourseKey
