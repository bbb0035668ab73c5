/*
 * Loads a lesson's learning payload. It resolves the current language combination together with
 * auth data, then asks the lesson repository for that lesson's data in that context.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.schedulers.Schedulers

class GetTutorialUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val tutorialRepository: LessonRepository
) : GetTutorialUseCase {

    /**
     * The locale, learn language and user id of the combined value form the request context.
     * subscribeOn puts the whole chain, including the combination and auth lookup, on the IO
     * scheduler, so callers need not switch threads.
     */
    override fun get(lesson: Lesson) =
        languageCombinationAndAuth(
            languageCombinationRepository,
            authRepository
        ).flatMapSingle {
            tutorialRepository.fetchLearningData(
                it.locale,
                it.learnLanguage,
                it.userId,
                lesson
            )
        }.subscribeOn(Schedulers.io())
}
