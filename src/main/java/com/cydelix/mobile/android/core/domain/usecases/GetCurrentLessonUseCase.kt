/*
 * Contract for reading the current lesson, which may be absent.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.CurrentLesson
import io.reactivex.Maybe

interface GetCurrentLessonUseCase {
    fun get(): Maybe<CurrentLesson>
}
