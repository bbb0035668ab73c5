/*
 * Reads the current lesson for the active language combination. The combination is destructured
 * into display and learn language codes, and the pair keys the repository lookup. If either the
 * combination or the lesson is missing, the result completes empty.
 */
package com.cydelix.mobile.android.core.domain.usecases

import android.annotation.SuppressLint
import com.cydelix.mobile.android.core.data.entities.CurrentLesson
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import io.reactivex.Maybe

class GetCurrentLessonUseCaseImpl(
    private val courseRepository: CourseRepository,
    private val languageCombinationRepository: LanguageCombinationSource,
) : GetCurrentLessonUseCase {

    @SuppressLint("CheckResult")
    override fun get(): Maybe<CurrentLesson> {
        return languageCombinationRepository.getCurrent()
            .flatMap { (displayLanguageAlpha3, learnLanguageAlpha3) ->
                courseRepository.getCurrentLesson(displayLanguageAlpha3, learnLanguageAlpha3)
            }
    }
}
