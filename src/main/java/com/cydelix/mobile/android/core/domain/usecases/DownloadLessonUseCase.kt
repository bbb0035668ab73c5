/*
 * Contract for downloading a single lesson, with the progress of that download delivered as an
 * Observable stream.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import io.reactivex.Observable

/**
 * Downloads the given lesson.
 */
interface DownloadLessonUseCase {
    fun download(lesson: Lesson): Observable<DownloadProgress>
}
