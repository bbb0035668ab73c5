/*
 * Contract for getting the next lesson; lessonIncludeId is optional and defaults to null.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.CurrentLesson
import io.reactivex.Single

interface GetNextLessonUseCase {
    fun get(lessonIncludeId: String? = null): Single<CurrentLesson>
}
