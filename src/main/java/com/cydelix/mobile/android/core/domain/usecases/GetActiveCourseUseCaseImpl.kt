/*
 * Looks up the active course by combining the current language combination with auth data. It
 * passes the locale, user id and learn language to the course repository.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth

class GetActiveCourseUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val courseRepository: CourseRepository
) : GetActiveCourseUseCase {

    /**
     * The return type is inferred from getActiveCourse through flatMapSingle. An error from the
     * lookup or from the repository call becomes the error of the returned Single.
     */
    override fun get() =
        languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapSingle {
                courseRepository.getActiveCourse(
                    it.locale,
                    it.userId,
                    it.learnLanguage
                )
            }
}
