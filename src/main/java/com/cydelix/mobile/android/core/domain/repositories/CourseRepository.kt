/*
 * Reads and updates the user's active course and keeps the current lesson. A Single returns the
 * active course, a Maybe the current lesson, which may be absent, and a Completable reports each
 * write.
 */
package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.data.entities.ActiveCourse
import com.cydelix.mobile.android.core.data.entities.CurrentLesson
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface CourseRepository {
    /**
     * uuid comes before the learn language here and in updateActiveCourse, unlike in
     * GraphRepository.
     */
    fun getActiveCourse(locale: String, uuid: String, learnLanguageAlpha3: String): Single<ActiveCourse>

    fun updateActiveCourse(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String,
        courseOverviewId: String,
        courseId: String
    ): Completable

    fun getCurrentLesson(locale: String, learnLanguageAlpha3: String): Maybe<CurrentLesson>

    fun setCurrentLesson(lesson: CurrentLesson): Completable

    fun deleteCurrentLesson(): Completable
}
