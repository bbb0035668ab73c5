/*
 * Shared helper that runs the vocabulary update use case on the IO scheduler and logs when it
 * completes or fails.
 */
package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.domain.usecases.UpdateReviewVocabularyUseCase
import timber.log.Timber
import io.reactivex.schedulers.Schedulers

internal fun sendVocabularyUpdates(updateReviewVocabularyUseCase: UpdateReviewVocabularyUseCase) {
    // The function returns as soon as it subscribes and discards the subscription, so callers
    // cannot wait for or cancel the send.
    updateReviewVocabularyUseCase.updateVocabulary()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                    {
                        Timber.i("Finish sending the vocabulary updates")
                    },
                    { e ->
                        Timber.e(e, "Failed to send vocabulary updates")
                    }
            )
}
