/*
 * Resolves the current combination and account, then asks the graph repository for one course by
 * its overview id and course id.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

/**
 * Finds a course in the graph of the current language combination and account, with its lessons
 * marked completed as stored.
 */
class CourseProgressUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val graphRepository: GraphRepository
) : GetCourseUseCase {

    /**
     * Completes empty when the combination or account is missing or when getCourse itself
     * completes empty. The whole chain, including that lookup, is subscribed on the io scheduler.
     */
    override fun get(courseOverviewId: String, courseId: String): Maybe<Course> =
        languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMap { graphRepository.getCourse(it.locale, it.learnLanguage, it.userId, courseOverviewId, courseId) }
            .subscribeOn(Schedulers.io())
}
