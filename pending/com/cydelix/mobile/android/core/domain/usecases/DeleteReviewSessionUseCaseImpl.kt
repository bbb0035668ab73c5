package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.repositories.ReviewSessionRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DeleteReviewSessionUseCaseImpl(
    private val reviewSessionRepository: ReviewSessionRepository
) : DeleteReviewSessionUseCase {

    override fun delete(): Completable {
        // The repository call is moved onto the IO scheduler, so callers may subscribe from the
        // main thread.
        return reviewSessionRepository.delete().subscribeOn(Schedulers.io())
    }
}
