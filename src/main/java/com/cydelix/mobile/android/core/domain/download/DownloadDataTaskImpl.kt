/*
 * Base for download tasks. Subclasses store their running work in disposable and push progress to
 * one subject, which observe exposes read-only and cancel stops by disposing. publishProgress
 * emits 0/n first and then advances by one per item countDownloads emits, e.g. 0/3, 1/3, 2/3, 3/3
 * for three files.
 */
package com.cydelix.mobile.android.core.domain.download

import com.cydelix.mobile.android.core.domain.DownloadCounter
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class DownloadDataTaskImpl<T> : DownloadDataTask<T> {

    /**
     * A PublishSubject keeps no history, so observers that attach after progress has started miss
     * earlier values. Once it errors or completes, it emits nothing more.
     */
    protected val progressPublishSubject: Subject<DownloadProgress> = PublishSubject.create()

    // starts disposed so that the first download call runs
    protected var disposable: Disposable = Disposables.disposed()

    override fun observe(): Observable<DownloadProgress> {
        return progressPublishSubject.hide()
    }

    override fun cancel() {
        disposable.dispose()
    }

    /**
     * Downloads the media files that the source gives and publishes the progress, counted in files.
     */
    protected fun DownloadCounter.publishProgress(media: Single<List<MediaDescriptor>>): Disposable =
        media.flatMapObservable { files ->
            countDownloads(files)
                .scan(DownloadProgress(0, files.size)) { progress, _ -> DownloadProgress(progress.current + 1, files.size) }
        }
            .subscribe(
                { progressPublishSubject.onNext(it) },
                { progressPublishSubject.onError(it) },
                { progressPublishSubject.onComplete() }
            )
}
