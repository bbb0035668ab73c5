/*
 * Contract for loading the learning payload of a given lesson as a single result.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.models.LessonPayload
import io.reactivex.Single

interface GetTutorialUseCase {

    fun get(lesson: Lesson): Single<LessonPayload>
}
