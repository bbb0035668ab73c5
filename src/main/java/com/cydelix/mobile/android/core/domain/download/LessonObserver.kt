package com.cydelix.mobile.android.core.domain.download

import com.cydelix.mobile.android.core.data.entities.Lesson
import io.reactivex.Observable

/**
 * Runs the lesson downloads, one task per locale, learn language, account and lesson.
 */
class LessonObserver(
    private val taskFactory: DownloadDataTaskFactory<in Lesson>
) : DownloadDataTaskManagerImpl<List<String?>, Lesson>() {

    override fun createKey(locale: String, learnLanguageAlpha3: String, uuid: String, model: Lesson): List<String?> =
        listOf(locale, learnLanguageAlpha3, uuid, model.id)

    @Synchronized override fun download(locale: String, learnLanguageAlpha3: String, uuid: String, type: Lesson): Observable<DownloadProgress> {
        val key = createKey(locale, learnLanguageAlpha3, uuid, type)
        getTasks()[key]?.let { return it.observe() }
        val task = taskFactory.create()
        getTasks()[key] = task
        task.observe().subscribe({}, { finish(key, task, DownloadDataEventType.DOWNLOAD_ERROR, type) },
            { finish(key, task, DownloadDataEventType.DOWNLOAD_FINISHED, type) })
        getEventSubject().onNext(DownloadDataEvent(DownloadDataEventType.DOWNLOAD_STARTED, type))
        return task.download(locale, learnLanguageAlpha3, uuid, type).observe()
    }

    @Synchronized private fun finish(key: List<String?>, task: DownloadDataTask<Lesson>, type: DownloadDataEventType, model: Lesson) {
        if (getTasks().remove(key, task)) getEventSubject().onNext(DownloadDataEvent(type, model))
    }
}
