/*
 * Declares observe(course), a stream of DownloadDataEventType values, each paired with its index
 * in an IndexedValue.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import io.reactivex.Observable

interface ObserveCourseDownloadUseCase {
    fun observe(course: Course): Observable<IndexedValue<DownloadDataEventType>>
}
