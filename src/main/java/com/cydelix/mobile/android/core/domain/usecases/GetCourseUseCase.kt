/*
 * Contract for fetching one course, addressed by both its overview ID and its course ID.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import io.reactivex.Maybe

interface GetCourseUseCase {
    fun get(courseOverviewId: String, courseId: String): Maybe<Course>
}
