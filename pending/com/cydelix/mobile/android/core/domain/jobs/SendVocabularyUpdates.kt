package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.domain.usecases.UpdateReviewVocabularyUseCase
import d.a.a
import io.reactivex.schedulers.Schedulers

/**
 * Fire-and-forget: returns before the update finishes, and the outcome is only logged, never
 * returned.
 */
internal fun sendVocabularyUpdates(updateReviewVocabularyUseCase: UpdateReviewVocabularyUseCase) {
    updateReviewVocabularyUseCase.updateVocabulary()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                    {
                        a.b("Finish sending the vocabulary updates")
                    },
                    { e ->
                        a.b(e, "Failed to send vocabulary updates")
                    }
            )
}
