/*
 * Declares a use case that starts downloading a given Course as a Completable.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import io.reactivex.Completable

interface StartCourseDownloadUseCase {
    fun download(course: Course): Completable
}
