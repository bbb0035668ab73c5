/*
 * Declares a stream of a course's download events, each paired with its position through
 * IndexedValue.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import io.reactivex.Observable

interface CheckCourseDownloadStateUseCase {
    fun getDownloadState(course: Course): Observable<IndexedValue<DownloadDataEventType>>
}
