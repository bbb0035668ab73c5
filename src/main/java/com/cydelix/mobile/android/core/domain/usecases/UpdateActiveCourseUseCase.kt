package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

/**
 * Makes a course the active one of the current learn language.
 */
interface UpdateActiveCourseUseCase {
    /**
     * Both ids are needed, since a course is found under its overview.
     */
    fun update(courseOverviewId: String, courseId: String): Completable
}
