/*
 * Declares observe(course), a stream of DownloadProgress values for the given Course.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import io.reactivex.Observable

interface ObserveCourseDownloadProgressUseCase {
    fun observe(course: Course): Observable<DownloadProgress>
}
