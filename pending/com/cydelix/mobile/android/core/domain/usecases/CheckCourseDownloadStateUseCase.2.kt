/*
 * Declares the contract for reporting each lesson of a course as a download event type paired with
 * that lesson's index.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import io.reactivex.Observable
import kotlin.collections.IndexedValue

interface CheckCourseDownloadStateUseCase {
    fun getDownloadState(course: Course): Observable<IndexedValue<DownloadDataEventType>>
}
