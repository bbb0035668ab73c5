/*
 * Saves the current lesson through CourseRepository, either from a ready CurrentLesson or from
 * four ids combined with the locale and learn language of the current language combination. Both
 * paths turn any error into normal completion.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.CurrentLesson
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class SetCurrentLessonUseCaseImpl(
    private val courseRepository: CourseRepository,
    private val languageCombinationRepository: LanguageCombinationSource
) : SetCurrentLessonUseCase {

    /**
     * The write is subscribed on the io scheduler, and a failed write still completes, so callers
     * cannot tell success from failure.
     */
    override fun set(currentLesson: CurrentLesson): Completable {
        return courseRepository.setCurrentLesson(currentLesson).onErrorComplete().subscribeOn(Schedulers.io())
    }

    /**
     * No scheduler is set here, so the lookup runs wherever the caller subscribes. If getCurrent
     * fails, no lesson is written and the result still completes.
     */
    override fun set(
        courseOverviewId: String,
        courseId: String,
        lessonId: String,
        lessonIncludeId: String
    ): Completable {
        // The lesson is stored together with the languages of the current combination
        return languageCombinationRepository.getCurrent()
            .flatMapCompletable { languageCombination ->
                courseRepository.setCurrentLesson(
                    CurrentLesson(
                        courseOverviewId,
                        courseId,
                        lessonId,
                        lessonIncludeId,
                        languageCombination.locale,
                        languageCombination.learnLanguageAlpha3
                    )
                )
            }
            .onErrorComplete()
    }

}
