/*
 * Records the active course for the current language combination and user. The locale, user id and
 * learn language come from languageCombinationAndAuth and are handed with the two ids to
 * updateActiveCourse. Note that userId is passed before learnLanguage.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Completable

class UpdateActiveCourseUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val courseRepository: CourseRepository
) : UpdateActiveCourseUseCase {
    /**
     * No scheduler is set and errors pass through unchanged. If the lookup completes empty,
     * flatMapCompletable completes without calling updateActiveCourse, unlike the download use
     * cases, which fail.
     */
    override fun update(courseOverviewId: String, courseId: String): Completable {
        return languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapCompletable { languageCombinationAndAuth ->
                courseRepository.updateActiveCourse(
                    languageCombinationAndAuth.locale,
                    languageCombinationAndAuth.userId,
                    languageCombinationAndAuth.learnLanguage,
                    courseOverviewId,
                    courseId
                )
            }
    }
}
