/*
 * Tracks in-flight download tasks in a map keyed by a subclass-defined key, and broadcasts
 * download events through one shared subject. Cancel, isDownloading and observe each rebuild the
 * key from their four arguments with createKey and look it up in that map. Subclasses reach the
 * map and subject through the protected getters to register tasks and emit events of their own.
 */
package com.cydelix.mobile.android.core.domain.download

import com.cydelix.mobile.android.core.domain.download.DownloadDataEvent
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import com.cydelix.mobile.android.core.domain.download.DownloadDataTask
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class DownloadDataTaskManagerImpl<K, T : Any?> : DownloadDataTaskManager<T> {

    /**
     * A PublishSubject passes on only events sent after a subscriber attaches, so earlier events
     * are not replayed to late subscribers.
     */
    private val eventSubject = PublishSubject.create<DownloadDataEvent<T>>()

    private val tasks: MutableMap<K, DownloadDataTask<T>> = mutableMapOf()

    protected fun getTasks(): MutableMap<K, DownloadDataTask<T>> = tasks

    protected fun getEventSubject(): Subject<DownloadDataEvent<T>> = eventSubject

    override fun cancel(locale: String, learnLanguageAlpha3: String, uuid: String, model: T) {
        // The task is removed before it is cancelled, so only the first cancel for a key emits
        // DOWNLOAD_CANCELLED. Cancelling a key with no task does nothing and emits nothing.
        tasks.remove(createKey(locale, learnLanguageAlpha3, uuid, model))?.let {
            it.cancel()
            eventSubject.onNext(DownloadDataEvent(DownloadDataEventType.DOWNLOAD_CANCELLED, model))
        }
    }

    override fun isDownloading(locale: String, learnLanguageAlpha3: String, uuid: String, model: T): Boolean {
        return tasks.containsKey(createKey(locale, learnLanguageAlpha3, uuid, model))
    }

    /**
     * Returns null when no task is stored under the key, for example after it was cancelled.
     */
    override fun observe(locale: String, learnLanguageAlpha3: String, uuid: String, model: T): Observable<DownloadProgress>? {
        return tasks[createKey(locale, learnLanguageAlpha3, uuid, model)]?.observe()
    }

    override fun events(): Observable<DownloadDataEvent<T>> {
        // Subscribers receive events on the computation scheduler, not on the thread that called
        // onNext.
        return eventSubject.observeOn(Schedulers.computation())
    }

    /**
     * Lookups depend on this returning equal keys for equal arguments, or registered tasks will
     * not be found.
     */
    protected abstract fun createKey(locale: String, learnLanguageAlpha3: String, uuid: String, model: T): K
}
