package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

/**
 * Downloads the next lesson.
 */
interface DownloadNextLessonUseCase {
    /**
     * Completes once the next lesson has been handled.
     */
    fun download(): Completable
}
