/*
 * Declares completion of a review session for one exercise type, given the vocabulary updated
 * during it, as a Completable.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.ExerciseType
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabulary
import io.reactivex.Completable

interface CompleteReviewSessionUseCase {
    fun complete(interactionTypeId: ExerciseType, updatedVocabulary: UpdatedVocabulary): Completable
}
