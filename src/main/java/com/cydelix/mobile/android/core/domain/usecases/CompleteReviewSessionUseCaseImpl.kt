/*
 * Finishes a review session by first resolving the language combination and user auth, then
 * running three tasks together. The first saves each reviewed vocabulary item with its mistake
 * count through the local DAO. The second asks the review repository whether items remain for this
 * exercise type, and uses the answer to schedule or cancel the warmup job. The third refreshes
 * review vocabulary. All of this work subscribes on the io scheduler.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.ExerciseType
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabulary
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabularyItem
import com.cydelix.mobile.android.core.data.entities.alphabet.ReviewVocabulary
import com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao
import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository
import com.cydelix.mobile.android.core.domain.lessons.download.LanguageCombinationAndAuth
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CompleteReviewSessionUseCaseImpl(
    private val warmupReviewSessionsJobScheduler: WarmupReviewSessionsJobScheduler,
    private val updateReviewVocabularyUseCase: UpdateReviewVocabularyUseCase,
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val reviewSessionRepository: ReviewRepository,
    private val reviewVocabularyDao: ReviewVocabularyDao
) : CompleteReviewSessionUseCase {

    override fun complete(
        interactionTypeId: ExerciseType,
        updatedVocabulary: UpdatedVocabulary
    ): Completable {
        // The merge runs once for each combination-and-auth value emitted, and it never runs if
        // that lookup errors. mergeArrayDelayError starts all three completables at once and lets
        // the others finish when one fails, then reports the errors.
        return languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapCompletable { languageCombinationAndAuth ->
                Completable.mergeArrayDelayError(
                    storeItemsInDatabase(updatedVocabulary, interactionTypeId, languageCombinationAndAuth),
                    reviewSessionRepository.hasRemainingItems(
                        languageCombinationAndAuth.locale,
                        languageCombinationAndAuth.userId,
                        languageCombinationAndAuth.learnLanguage,
                        interactionTypeId
                    )
                        // The result decides whether the warmup job is scheduled or cancelled
                        .doOnSuccess {
                            // A true result means items are still left for this locale, user,
                            // learn language and exercise type. The job stays scheduled so warmup
                            // can continue. False means nothing is left, so the job is cancelled.
                            if (it) {
                                warmupReviewSessionsJobScheduler.schedule()
                            } else {
                                warmupReviewSessionsJobScheduler.cancel()
                            }
                        }
                        .ignoreElement(),
                    updateReviewVocabularyUseCase.updateVocabulary()
                )
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Maps every updated item to a ReviewVocabulary row and inserts them in a single insertAll
     * batch. An empty item list still reaches insertAll, as an empty list.
     */
    private fun storeItemsInDatabase(
        updatedVocabulary: UpdatedVocabulary,
        interactionTypeId: ExerciseType,
        languageCombinationAndAuth: LanguageCombinationAndAuth
    ): Completable {
        return Observable.fromIterable(updatedVocabulary.items)
            .map { vocabulary ->
                vocabulary.toUserReviewedVocabulary(
                    languageCombinationAndAuth,
                    interactionTypeId
                )
            }
            .toList()
            .doOnSuccess {
                // insertAll runs inside doOnSuccess, so any exception it throws becomes this
                // Completable's error rather than escaping.
                reviewVocabularyDao.insertAll(it)
            }
            .ignoreElement()
    }

    /**
     * Copies locale, user id and learn language from the auth context, and id and mistakes from
     * the item. Each stored row is therefore tied to the current user and language as well as to
     * the exercise type.
     */
    private fun UpdatedVocabularyItem.toUserReviewedVocabulary(
        languageCombinationAndAuth: LanguageCombinationAndAuth,
        interactionTypeId: ExerciseType
    ): ReviewVocabulary {
        return ReviewVocabulary(
            languageCombinationAndAuth.locale,
            languageCombinationAndAuth.userId,
            languageCombinationAndAuth.learnLanguage,
            id,
            interactionTypeId,
            mistakes
        )
    }
}
