/*
 * Contract for looking up one course overview by its UUID; the lookup may find none.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.CourseOverview
import io.reactivex.Maybe

interface GetCourseOverviewUseCase {
    fun get(courseOverviewUuid: String): Maybe<CourseOverview>
}
