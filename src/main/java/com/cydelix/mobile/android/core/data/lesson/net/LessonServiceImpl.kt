/*
 * Forwards lesson calls to ContentApi after adapting their arguments: a fetch unpacks the Lesson
 * into its id and include id, and a completion wraps the finish in LessonFinishData.
 */
package com.cydelix.mobile.android.core.data.lesson.net

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinish
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinishData
import io.reactivex.Completable
import io.reactivex.Single

class LessonServiceImpl(private val client: ContentApi) : LessonService {
    override fun fetchLesson(locale: String, learnLanguage: String, uuid: String, lesson: Lesson): Single<LearningData> {
        // lesson.id must be non-null; a null id throws here, before any request is built.
        return client.fetchLesson(locale, learnLanguage, uuid, lesson.id!!, lesson.includeId)
    }

    override fun completeLesson(
            locale: String,
            learnLanguage: String,
            uuid: String,
            lessonIncludeId: String,
            finish: LessonFinish
    ): Completable {
        // Completion sends only the include id, not the lesson id.
        return client.completeLesson(locale, learnLanguage, uuid, lessonIncludeId, LessonFinishData(finish))
    }
}
