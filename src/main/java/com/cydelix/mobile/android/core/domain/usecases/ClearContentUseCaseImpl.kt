/*
 * Clears content by deleting the current lesson through the course repository and recursively
 * deleting the storage directory, both subscribed on the io scheduler.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.repositories.CourseRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File

class ClearContentUseCaseImpl(
    private val courseRepository: CourseRepository,
    private val storage: File
) : ClearContentUseCase {

    /**
     * mergeArrayDelayError lets both deletions run even when one fails, and reports the error only
     * after both end.
     */
    override fun clear(): Completable =
        Completable.mergeArrayDelayError(
            courseRepository.deleteCurrentLesson(),
            Completable.fromAction { storage.deleteRecursively() }
        ).subscribeOn(Schedulers.io())

}
