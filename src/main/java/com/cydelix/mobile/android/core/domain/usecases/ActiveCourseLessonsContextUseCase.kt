/*
 * Declares a source of lesson context models for the active course, emitted as lists.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.models.LessonContextModel
import io.reactivex.Observable

interface ActiveCourseLessonsContextUseCase {
    fun getActiveCourseLessonContext(): Observable<List<LessonContextModel>>
}
