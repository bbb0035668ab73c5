package com.cydelix.mobile.android.core.data.completion.local

import com.cydelix.mobile.android.core.data.entities.alphabet.ActiveCourseKey

/**
 * Names the stored learning data of one lesson of an account, in a locale and learn language.
 */
data class LearningDataQuery(
    val locale: String,
    val learnLanguageAlpha3: String,
    val uuid: String,
    val lessonId: String
) : ActiveCourseKey
