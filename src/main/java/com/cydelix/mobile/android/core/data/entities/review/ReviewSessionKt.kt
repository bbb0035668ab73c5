/*
 * Pairs a Vocabulary with an ExerciseType into a new ReviewSession, passing both positionally to
 * its constructor.
 */
@file:JvmName("ReviewSessionKt")

package com.cydelix.mobile.android.core.data.entities.review

import com.cydelix.mobile.android.core.data.entities.ExerciseType
import com.cydelix.mobile.android.core.data.entities.ReviewSession
import com.cydelix.mobile.android.core.data.entities.Vocabulary

fun Vocabulary.toReviewSession(interactionTypeId: ExerciseType): ReviewSession {
    return ReviewSession(
        this,
        interactionTypeId
    )
}
