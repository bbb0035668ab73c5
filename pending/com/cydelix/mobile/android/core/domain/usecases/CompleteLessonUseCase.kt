package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Alphabet
import com.cydelix.mobile.android.core.data.entities.Lesson
import io.reactivex.Completable

interface CompleteLessonUseCase {

    /**
     * Marks the lesson as completed within the given course and alphabet.
     */
    fun complete(courseUuid: String, alphabet: Alphabet, lesson: Lesson): Completable
}
