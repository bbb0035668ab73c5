/*
 * Downloads a course by running one lesson download per unlocked lesson and publishing their
 * summed progress on the inherited subject. Each lesson stream starts at zero, stops once current
 * reaches max, then fails with a shared marker error. The handler turns that marker into
 * completion after every lesson ends, while other errors pass on. Work starts only when the stored
 * disposable is already disposed.
 */
package com.cydelix.mobile.android.core.domain.download

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Lesson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class DownloadCourseTaskImpl(
    private val downloadLessonTaskManager: DownloadDataTaskManager<Lesson>
) : DownloadDataTaskImpl<Course>() {


    override fun download(
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String,
        model: Course
    ): DownloadCourseTaskImpl {
        // While a download is running, this call does nothing and just returns the task.
        if (disposable.isDisposed) {
            val startProgress = DownloadProgress(0)
            // One instance is shared by all lesson streams, so the error handler can recognize it
            // by equality.
            val completionError = RuntimeException("make complete observables error")
            val completeSignal = Observable.error<DownloadProgress>(completionError)
            // With no unlocked lessons, the combined stream completes at once without emitting
            // progress.
            val lessons = model.lessons.filter { it.isUnlocked }
            val lessonObservables = lessons.map { lesson ->
                downloadLessonTaskManager
                    .download(locale, learnLanguageAlpha3, uuid, lesson)
                    .takeUntil(Predicate<DownloadProgress> { it.current >= it.max })
                    .startWith(startProgress)
                    // end every source with a marker error;
                    // the marker is turned into a completion below.
                    .concatWith(completeSignal)
            }

            // Sums current and max over the latest value of each lesson, e.g. 2/5 and 1/3 give
            // 3/8. The zero start values let sums appear before every lesson has reported.
            val combined = Observable
                .combineLatestDelayError(lessonObservables) { values ->
                    values.map { it as DownloadProgress }
                        .reduce { acc, next -> DownloadProgress(acc.current + next.current, acc.max + next.max) }
                }
                .onErrorResumeNext(Function<Throwable, ObservableSource<out DownloadProgress>> {
                    when {
                        // A lone marker arrives as itself, while several arrive wrapped in a
                        // CompositeException.
                        it == completionError -> Observable.empty<DownloadProgress>()
                        // aggregate errors
                        it is CompositeException && it.exceptions.all { error -> error == completionError } -> Observable.empty<DownloadProgress>()
                        else -> Observable.error<DownloadProgress>(it)
                    }
                })

            val subscription = combined.subscribe(
                { progressPublishSubject.onNext(it) },
                { progressPublishSubject.onError(it) },
                { progressPublishSubject.onComplete() }
            )

            // Cancelling disposes the subscription and cancels every lesson of the course, locked
            // ones included.
            disposable = Disposables.fromAction {
                subscription.dispose()
                model.lessons.forEach { lesson ->
                    downloadLessonTaskManager.cancel(locale, learnLanguageAlpha3, uuid, lesson)
                }
            }
        }

        return this
    }
}
