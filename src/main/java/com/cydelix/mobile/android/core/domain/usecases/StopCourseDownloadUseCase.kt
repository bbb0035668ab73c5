/*
 * Declares a use case that cancels the download of a given Course as a Completable.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import io.reactivex.Completable

interface StopCourseDownloadUseCase {
    fun cancel(course: Course): Completable
}
