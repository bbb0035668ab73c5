package com.cydelix.mobile.android.core.data.reviewsession.local

import com.cydelix.mobile.android.core.data.entities.ExerciseType
import com.cydelix.mobile.android.core.data.entities.alphabet.ActiveCourseKey

/**
 * Names the stored review sessions of one locale, learn language, account and exercise type.
 */
data class ReviewSessionStorageKey(
    val locale: String,
    val learnLanguage: String,
    val uuid: String,
    val type: ExerciseType
) : ActiveCourseKey
