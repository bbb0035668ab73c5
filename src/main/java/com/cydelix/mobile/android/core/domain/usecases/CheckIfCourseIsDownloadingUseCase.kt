/*
 * Declares a single-valued boolean check of whether a given course is downloading.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import io.reactivex.Single

interface CheckIfCourseIsDownloadingUseCase {
    fun isDownloading(course: Course): Single<Boolean>
}
