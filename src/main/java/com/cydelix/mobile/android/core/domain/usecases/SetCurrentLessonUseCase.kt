/*
 * Takes either a whole CurrentLesson or just the four ids; unlike CurrentLesson, the second form
 * carries no locale or learn language.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.CurrentLesson
import io.reactivex.Completable

/**
 * Stores the lesson the user is at.
 */
interface SetCurrentLessonUseCase {
    fun set(currentLesson: CurrentLesson): Completable

    fun set(courseOverviewId: String, courseId: String, lessonId: String, lessonIncludeId: String): Completable
}
