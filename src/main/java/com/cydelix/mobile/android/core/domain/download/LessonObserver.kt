package com.cydelix.mobile.android.core.domain.download

import com.cydelix.mobile.android.core.data.entities.Lesson

/**
 * Runs the lesson downloads, one task per locale, learn language, account and lesson.
 */
class LessonObserver(
    taskFactory: DownloadDataTaskFactory<in Lesson>
) : TaskFactoryDownloadManager<List<String?>, Lesson>(taskFactory) {

    /**
     * Lists compare by value, so equal locale, language, account and lesson id share one task. The
     * lesson id may be null.
     */
    override fun createKey(locale: String, learnLanguageAlpha3: String, uuid: String, model: Lesson): List<String?> =
        listOf(locale, learnLanguageAlpha3, uuid, model.id)
}
