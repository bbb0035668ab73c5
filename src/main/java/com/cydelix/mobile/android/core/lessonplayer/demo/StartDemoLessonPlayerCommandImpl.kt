/*
 * Launches a demo lesson. Off the main thread, it reads the language combination and fetches the
 * tutorial for it. Then, on the main thread, it logs a funnel event and passes player parameters
 * to the injected LessonStarter. A failure anywhere in the chain is only logged, and no lesson
 * starts.
 */
package com.cydelix.mobile.android.core.lessonplayer.demo

import android.annotation.SuppressLint
import com.cydelix.mobile.android.core.data.entities.Difficulty
import com.cydelix.mobile.android.core.domain.events.SessionType
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.lessonplayer.trainer.ScoreCounter
import timber.log.Timber

class StartDemoLessonPlayerCommandImpl(
    private val getLanguageCombinationUseCase: LanguageCombinationUseCase,
    private val tutorialRepository: LessonRepository,
    private val funnelEvents: OnboardingTrackingSource,
    private val startLessonPlayerCommand: LessonStarter
) : StartDemoLessonPlayerCommand {

    /**
     * The Disposable returned by subscribe is dropped, which this lint suppression silences; the
     * chain runs to completion or error on its own.
     */
    @SuppressLint("CheckResult")
    override fun execute(args: LessonLaunchRequest) {
        getLanguageCombinationUseCase.fetchLanguageCombinations()
            .flatMap {
                val baseLang = it.locale
                // The target language code is carried alongside the tutorial because the
                // subscriber needs it for the score counter.
                val targetLang = it.learnLanguageAlpha3
                // the tutorial for the requested difficulty, with the easy one as alternative
                tutorialRepository.fetchLearningDataFor(baseLang, targetLang, args.difficulty)
                    .onErrorResumeNext(tutorialRepository.fetchLearningDataFor(baseLang, targetLang, Difficulty.EASY))
                    .map {
                        Pair(
                            it,
                            targetLang
                        )
                    }
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                val payload = it.first
                val learningLang = it.second
                // Only EASY maps to "beginner"; every other difficulty becomes "advanced", and the
                // same label goes to tracking and to the player's proficiency.
                val difficulty = when (args.difficulty) {
                    Difficulty.EASY -> "beginner"
                    else -> "advanced"
                }
                val exercises = payload.trainers
                // The second argument is true only when the target code is exactly "RUS"; the
                // mistakes read from this counter feed the tracking call below.
                val scoreCounter = ScoreCounter(exercises, ("RUS" == learningLang))

                funnelEvents.trackDemoLessonStarted(difficulty, scoreCounter.mistakes, payload.trainers.size, 1)

                val params = LessonPlayerParams.builder()
                    .tutorial(payload)
                    .activityHost(args.origin)
                    .sessionType(SessionType.DEMO)
                    .lessonTitle(payload.title)
                    .proficiency(difficulty)
                    .build()

                startLessonPlayerCommand.accept(params)
            }, { throwable -> Timber.e(throwable, "Failed to start demo lesson") })
    }
}
