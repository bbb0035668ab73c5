/*
 * Declares how a lesson is marked complete for a course uuid and alphabet, returning a
 * Completable.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Characters
import com.cydelix.mobile.android.core.data.entities.Lesson
import io.reactivex.Completable

interface CompleteLessonUseCase {

    fun complete(courseUuid: String, alphabet: Characters, lesson: Lesson): Completable
}
