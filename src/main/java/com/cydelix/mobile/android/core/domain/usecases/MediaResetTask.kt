/*
 * Finishes a lesson in two steps: it saves the lesson finish under the current combination and the
 * stored auth, then updates the user's alphabet.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Auth
import com.cydelix.mobile.android.core.data.entities.Characters
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository
import io.reactivex.Completable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Records the finished lesson for the current language combination and account (kept until the
 * backend has it), then stores the alphabet the user reached; Characters.EMPTY leaves it as it is.
 */
class MediaResetTask(
    private val updateUserAlphabetUseCase: UpdateUserAlphabetUseCase,
    private val languageCombinationUseCase: LanguageCombinationUseCase,
    private val authRepository: AuthService,
    private val lessonRepository: LessonRepository
) : CompleteLessonUseCase {

    /**
     * An empty auth makes toSingle fail with NoSuchElementException, and any failed save skips the
     * alphabet update. update(alphabet) is called while the chain is built, but its Completable is
     * subscribed only after the save completes. Everything runs on the io scheduler.
     */
    override fun complete(courseUuid: String, alphabet: Characters, lesson: Lesson): Completable =
        languageCombinationUseCase.fetchLanguageCombinations()
            .zipWith(authRepository.observeAuth().toSingle(),
                BiFunction { combination: LanguageCombination, auth: Auth -> Pair(combination, auth) })
            .flatMapCompletable { (combination, auth) ->
                lessonRepository.saveLessonFinish(combination.locale, combination.learnLanguageAlpha3, auth.uuid, courseUuid, lesson)
            }
            .andThen(if (alphabet == Characters.EMPTY) Completable.complete() else updateUserAlphabetUseCase.update(alphabet))
            .subscribeOn(Schedulers.io())
}
