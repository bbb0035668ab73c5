/*
 * Keeps running tasks in the base class's map under the key that the subclass builds. Both methods
 * lock the manager, so for one key a lookup can't interleave with the insert that follows it.
 */
package com.cydelix.mobile.android.core.domain.download

import io.reactivex.Observable

/**
 * Runs one task from [taskFactory] per key; a download of a key already running shares its task.
 */
abstract class TaskFactoryDownloadManager<K, T>(
    private val taskFactory: DownloadDataTaskFactory<in T>
) : DownloadDataTaskManagerImpl<K, T>() {

    @Synchronized override fun download(locale: String, learnLanguageAlpha3: String, uuid: String, type: T): Observable<DownloadProgress> {
        val key = createKey(locale, learnLanguageAlpha3, uuid, type)
        getTasks()[key]?.let { return it.observe() }
        val task = taskFactory.create()
        getTasks()[key] = task
        // The task is watched before download starts, so when it ends, by completion or by error,
        // it is removed and the matching event goes out.
        task.observe().subscribe({}, { finish(key, task, DownloadDataEventType.DOWNLOAD_ERROR, type) },
            { finish(key, task, DownloadDataEventType.DOWNLOAD_FINISHED, type) })
        getEventSubject().onNext(DownloadDataEvent(DownloadDataEventType.DOWNLOAD_STARTED, type))
        return task.download(locale, learnLanguageAlpha3, uuid, type).observe()
    }

    @Synchronized private fun finish(key: K, task: DownloadDataTask<T>, type: DownloadDataEventType, model: T) {
        // The task is removed only while its key still maps to it, so each task sends one end
        // event.
        if (getTasks().remove(key, task)) getEventSubject().onNext(DownloadDataEvent(type, model))
    }
}
