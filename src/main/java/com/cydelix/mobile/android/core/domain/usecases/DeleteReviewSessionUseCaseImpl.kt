/*
 * Deletes a review session by clearing the review repository's vocabulary, subscribing on the io
 * scheduler so the clear runs off the caller's thread.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DeleteReviewSessionUseCaseImpl(
    private val reviewSessionRepository: ReviewRepository
) : DeleteReviewSessionUseCase {

    override fun delete(): Completable {
        return reviewSessionRepository.clearVocabulary().subscribeOn(Schedulers.io())
    }
}
