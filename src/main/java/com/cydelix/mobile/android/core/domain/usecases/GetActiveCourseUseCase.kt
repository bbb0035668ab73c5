package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.ActiveCourse
import io.reactivex.Single

/**
 * Looks up the user's active course.
 */
interface GetActiveCourseUseCase {

    /**
     * Emit the active [ActiveCourse] for the current [LanguageCombination]
     */
    fun get(): Single<ActiveCourse>
}
