package com.cydelix.mobile.android.core.domain.download

import com.cydelix.mobile.android.core.data.entities.Course

/**
 * Runs the course downloads, one task per locale, learn language, account and course.
 */
class CourseTask(
    taskFactory: DownloadDataTaskFactory<in Course>
) : TaskFactoryDownloadManager<List<String>, Course>(taskFactory) {

    /**
     * All four parts form the key, so one course under another account or locale is a separate
     * download.
     */
    override fun createKey(locale: String, learnLanguageAlpha3: String, uuid: String, model: Course): List<String> =
        listOf(locale, learnLanguageAlpha3, uuid, model.id)
}
