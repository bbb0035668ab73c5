/*
 * Declares a use case that updates review vocabulary; alphabet defaults to Characters.EMPTY when
 * omitted.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Characters
import io.reactivex.Completable

interface UpdateReviewVocabularyUseCase {
    fun updateVocabulary(alphabet: Characters = Characters.EMPTY): Completable
}
