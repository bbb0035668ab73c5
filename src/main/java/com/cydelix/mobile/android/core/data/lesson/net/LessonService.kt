/*
 * Declares network calls for lessons: fetching a lesson's learning data and reporting a finished
 * lesson, both keyed by locale, learn language and uuid.
 */
package com.cydelix.mobile.android.core.data.lesson.net

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinish
import io.reactivex.Completable
import io.reactivex.Single

interface LessonService {
    fun fetchLesson(locale: String, learnLanguage: String, uuid: String, lesson: Lesson): Single<LearningData>
    fun completeLesson(
            locale: String,
            learnLanguage: String,
            uuid: String,
            lessonIncludeId: String,
            finish: LessonFinish
    ): Completable
}
