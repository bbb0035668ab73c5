/*
 * Declares the contract for cancelling the download of one given lesson.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import io.reactivex.Completable

interface CancelLessonDownloadUseCase {
    fun cancel(lesson: Lesson): Completable
}
