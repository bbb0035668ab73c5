/*
 * Declares a single-valued boolean check of whether a given lesson is already downloaded.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import io.reactivex.Single

interface CheckIfLessonIsDownloadedUseCase {
    fun isDownloaded(lesson: Lesson): Single<Boolean>
}
