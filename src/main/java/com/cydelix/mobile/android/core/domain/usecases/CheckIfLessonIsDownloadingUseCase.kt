/*
 * Declares a single-valued boolean check of whether a given lesson is currently downloading.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import io.reactivex.Single

interface CheckIfLessonIsDownloadingUseCase {
    fun isDownloading(lesson: Lesson): Single<Boolean>
}
