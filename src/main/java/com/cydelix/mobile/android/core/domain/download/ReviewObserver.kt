package com.cydelix.mobile.android.core.domain.download

import io.reactivex.Observable

/**
 * Runs the review downloads, one task per [Review].
 */
class ReviewObserver(
    private val taskFactory: DownloadDataTaskFactory<in Review>
) : DownloadDataTaskManagerImpl<Review, Review>() {

    override fun createKey(locale: String, learnLanguageAlpha3: String, uuid: String, model: Review): Review = model

    @Synchronized override fun download(locale: String, learnLanguageAlpha3: String, uuid: String, type: Review): Observable<DownloadProgress> {
        getTasks()[type]?.let { return it.observe() }
        val task = taskFactory.create()
        getTasks()[type] = task
        task.observe().subscribe({}, { finish(task, DownloadDataEventType.DOWNLOAD_ERROR, type) },
            { finish(task, DownloadDataEventType.DOWNLOAD_FINISHED, type) })
        getEventSubject().onNext(DownloadDataEvent(DownloadDataEventType.DOWNLOAD_STARTED, type))
        return task.download(locale, learnLanguageAlpha3, uuid, type).observe()
    }

    @Synchronized private fun finish(task: DownloadDataTask<Review>, type: DownloadDataEventType, model: Review) {
        if (getTasks().remove(model, task)) getEventSubject().onNext(DownloadDataEvent(type, model))
    }
}
