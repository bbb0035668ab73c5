/*
 * Checks whether stored vocabulary exists for the current language combination and user, in either
 * the FLASHCARD or the WRITE exercise type. languageCombinationAndAuth supplies locale, userId and
 * learnLanguage, which feed two isVocabularyStored checks whose results are merged. Any failure
 * becomes false, and the work is subscribed on the IO scheduler.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.ExerciseType
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class IsReviewSessionAvailableLocallyUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val reviewSessionRepository: ReviewRepository
) : IsReviewSessionAvailableLocallyUseCase {
    /**
     * Emits false when both checks emit false, when any step errors, or when no combination value
     * is available.
     */
    override fun available(): Single<Boolean> {
        // The result is a Single, so this source is a Maybe. If it completes empty, flatMapSingle
        // signals NoSuchElementException, which onErrorReturnItem turns into false.
        return languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapSingle {
                // The locale is passed as the from-language and learnLanguage as the to-language.
                // any emits true on the first true it sees and cancels the other check.
                val fromLanguageIso = it.locale
                val userId = it.userId
                val toLanguageIso = it.learnLanguage
                // True as soon as a session for either exercise type is stored locally
                Single.merge(
                    reviewSessionRepository.isVocabularyStored(fromLanguageIso, userId, toLanguageIso, ExerciseType.FLASHCARD),
                    reviewSessionRepository.isVocabularyStored(fromLanguageIso, userId, toLanguageIso, ExerciseType.WRITE)
                ).any { it }
            }
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
    }
}
