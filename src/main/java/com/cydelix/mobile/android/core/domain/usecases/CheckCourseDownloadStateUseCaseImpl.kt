/*
 * Derives a download status for each unlocked lesson of a course. It asks the lesson-downloading
 * check first, and asks the downloaded check only when the first yields false. Each status carries
 * the lesson's position in the full lesson list, so locked lessons leave gaps in the indices. The
 * whole stream is subscribed on the io scheduler.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlin.collections.IndexedValue

class CheckCourseDownloadStateUseCaseImpl(
        private val checkIfLessonIsDownloadingUseCase: CheckIfLessonIsDownloadingUseCase,
        private val checkIfLessonIsDownloadedUseCase: CheckIfLessonIsDownloadedUseCase) : CheckCourseDownloadStateUseCase {


    /**
     * Yields CANCELLED when both checks report false and ERROR when either check fails. An empty
     * or all-locked lesson list completes with no items. Results can arrive out of lesson order
     * when the per-lesson checks finish asynchronously, so consumers should key on the index.
     * Example: locked A, downloading B and idle C give (1, STARTED) and (2, CANCELLED).
     */
    override fun getDownloadState(course: Course): Observable<IndexedValue<DownloadDataEventType>> =
            Observable.fromIterable(course.lessons.withIndex())
                    .filter { it.value.isUnlocked }
                    .flatMapMaybe({ indexedLesson ->
                        // A lesson that is still downloading reports STARTED, otherwise a finished one reports FINISHED
                        checkIfLessonIsDownloadingUseCase
                                .isDownloading(indexedLesson.value)
                                .filter { it }
                                .map { DownloadDataEventType.DOWNLOAD_STARTED }
                                .switchIfEmpty(checkIfLessonIsDownloadedUseCase
                                        .isDownloaded(indexedLesson.value)
                                        .filter { it }
                                        .map { DownloadDataEventType.DOWNLOAD_FINISHED })
                                .defaultIfEmpty(DownloadDataEventType.DOWNLOAD_CANCELLED)
                                .onErrorReturnItem(DownloadDataEventType.DOWNLOAD_ERROR)
                                .map { type -> IndexedValue(indexedLesson.index, type) }

                    }, true)
                    .subscribeOn(Schedulers.io())


}
