/*
 * The screen's course is fixed by logEvent, which must come before onScreenResumed because the
 * load reads the ids it stores. onScreenResumed hooks the row clicks and long clicks and loads the
 * course. showCourse then fills the adapter with a header row and one row per lesson, and
 * subscribes to each lesson's download state and to whether the course is downloading. Changes to
 * a single row go to the adapter as a transform of its position, while loading, titles and errors
 * go into the observed screen state. Failures of loading, opening, checking access and downloading
 * put an error with a retry there; other failures are only logged.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels

import android.content.Context
import android.support.annotation.StringRes
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents
import com.cydelix.mobile.android.core.common.observable.ItemClickListener
import com.cydelix.mobile.android.core.common.observable.ObservableField
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import com.cydelix.mobile.android.core.domain.usecases.CancelLessonDownloadUseCase
import com.cydelix.mobile.android.core.domain.usecases.CheckCourseDownloadStateUseCase
import com.cydelix.mobile.android.core.domain.usecases.CheckIfCourseIsDownloadingUseCase
import com.cydelix.mobile.android.core.domain.usecases.DownloadLessonUseCase
import com.cydelix.mobile.android.core.domain.usecases.GetCourseUseCase
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase
import com.cydelix.mobile.android.core.domain.usecases.ObserveCourseDownloadProgressUseCase
import com.cydelix.mobile.android.core.domain.usecases.ObserveCourseDownloadUseCase
import com.cydelix.mobile.android.core.domain.usecases.SetCurrentLessonUseCase
import com.cydelix.mobile.android.core.domain.usecases.StartCourseDownloadUseCase
import com.cydelix.mobile.android.core.domain.usecases.StopCourseDownloadUseCase
import com.cydelix.mobile.android.core.domain.usecases.UpdateActiveCourseUseCase
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayConfig
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayMode
import com.cydelix.mobile.android.core.presentation.base.models.UiError
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand
import com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand
import com.cydelix.mobile.android.core.presentation.base.tracing.stopScreenLoadingTrace
import com.cydelix.mobile.android.core.presentation.home.download.DownloadState
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapterView
import com.cydelix.mobile.android.core.presentation.lessonlist.models.CourseScreenState
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator
import com.cydelix.mobile.android.da.R
import com.cydelix.mobile.android.di.PerformanceTrace
import com.cydelix.mobile.android.di.PerformanceTraceFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Shows the lessons of one course with their download state. A lesson is downloaded, or its
 * download stopped, from its row; the header downloads all unlocked lessons of the course, or stops
 * that download, and shows its progress. Opening a lesson makes it the current lesson and its
 * course the active one, then shows home; a locked lesson opens the purchase screen.
 */
class LessonListViewModelImpl(
    private val context: Context,
    private val getCourseUseCase: GetCourseUseCase,
    private val setCurrentLessonUseCase: SetCurrentLessonUseCase,
    private val updateActiveCourseUseCase: UpdateActiveCourseUseCase,
    private val checkCourseDownloadStateUseCase: CheckCourseDownloadStateUseCase,
    private val checkIfCourseIsDownloadingUseCase: CheckIfCourseIsDownloadingUseCase,
    private val backCommand: BackCommand,
    private val adapter: LessonListAdapterView,
    private val startCourseDownloadUseCase: StartCourseDownloadUseCase,
    private val stopCourseDownloadUseCase: StopCourseDownloadUseCase,
    private val downloadLessonUseCase: DownloadLessonUseCase,
    private val cancelLessonDownloadUseCase: CancelLessonDownloadUseCase,
    private val observeCourseDownloadUseCase: ObserveCourseDownloadUseCase,
    private val observeCourseDownloadProgressUseCase: ObserveCourseDownloadProgressUseCase,
    private val homePresenter: HomePresenter,
    private val navigationEvents: NavigationEvents,
    private val purchaseNavigator: PurchaseNavigator,
    private val isUserPremiumUseCase: IsUserPremiumUseCase,
    private val displayAlertCommand: DisplayAlertCommand,
    private val performanceTraceFactory: PerformanceTraceFactory
) : LessonListViewModel {

    /**
     * The screen-wide state the fragment observes through addObserver; each change assigns a
     * modified copy instead of mutating the state.
     */
    private val state = ObservableField(CourseScreenState())

    /**
     * Everything started while the screen is shown; cleared when it is left. Downloads go on in
     * their managers, only the screen stops following them.
     */
    private val disposables = DisposingConsumer()

    /**
     * The header's following of the course download; a stopped course download never completes
     * its progress, so stopping drops it.
     */
    private var courseDownloadProgress: Disposable = Disposables.disposed()

    /**
     * Empty until logEvent sets them. loadScreen and openLesson send them as they are, so logEvent
     * has to be called before onScreenResumed.
     */
    private var courseOverviewId = ""
    private var courseId = ""
    /**
     * Null until the course has loaded. Long clicks return early while it is null, and lessonAt
     * asserts it; that assert holds because the lesson rows appear only after showCourse has set
     * it.
     */
    private var course: Course? = null
    /**
     * Chooses what a header long click does: stop the course download when true, download all
     * lessons when false.
     */
    private var isCourseDownloading = false
    /**
     * The trace of the current load; loadScreen replaces it on each load.
     */
    private var screenLoadingTrace: PerformanceTrace? = null

    /**
     * The adapter view is expected to be a RecyclerView adapter as well; the cast throws
     * ClassCastException if it is not.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> = adapter as RecyclerView.Adapter<*>

    override fun addObserver(observer: ObservableFieldObserver<CourseScreenState>) {
        state.addObserver(observer)
    }

    override fun removeObserver(observer: ObservableFieldObserver<CourseScreenState>) {
        state.deleteObserver(observer)
    }

    /**
     * Sets the ids that each later load and each lesson opening read, and tells the navigation
     * events which course is current.
     */
    override fun logEvent(courseOverviewId: String, courseId: String) {
        this.courseOverviewId = courseOverviewId
        this.courseId = courseId
        navigationEvents.setCurrentCourseId(courseId)
    }

    override fun onScreenResumed() {
        // The listeners are set again on each resume. A plain click opens a lesson or expands the
        // header, and a long click is the download action.
        adapter.setOnItemClickListener(ItemClickListener<LessonListRowViewModel>(::onItemClicked))
        adapter.setOnItemLongClickListener(ItemClickListener<LessonListRowViewModel>(::onDownloadClicked))
        // The course is reloaded on every resume, so download states missed while the screen was
        // left are read again.
        loadScreen()
    }

    override fun onScreenLeft() {
        // Ends every subscription started while the screen was shown. The course progress is
        // disposed on its own because it is not among them.
        disposables.clear()
        courseDownloadProgress.dispose()
        // After a finished load, the trace passed on here is already null.
        stopScreenLoadingTrace("screen_left")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button goes back; any other item is left to the caller.
        if (item.itemId == android.R.id.home) {
            backCommand.get()
            return true
        }
        return false
    }

    override fun releaseAdapter() {
        adapter.release()
    }

    private fun loadScreen() {
        // Each load starts a new trace and forgets the previous one.
        navigationEvents.onScreenLoading()
        val trace = performanceTraceFactory.create("LessonListScreen.loading")
        trace.start()
        screenLoadingTrace = trace
        // Loading is shown and any earlier error is cleared before the request, so a retry looks
        // like a fresh load.
        state.value = state.value.copy(isLoading = true, error = UiError.NONE)
        getCourseUseCase.get(courseOverviewId, courseId)
            // a course that is not in the graph fails as an error
            .toSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposables)
            .subscribe({ course ->
                showCourse(course)
                stopScreenLoadingTrace("call_succeeded")
            }) { throwable ->
                timber.log.Timber.e(throwable, "Failed to load the course")
                // The error's retry runs loadScreen again, which clears this error itself.
                state.value = state.value.copy(isLoading = false, error = UiError.fromThrowable(throwable) { loadScreen() })
                stopScreenLoadingTrace("call_errored")
            }
    }

    private fun showCourse(course: Course) {
        this.course = course
        // isLoading turns false here, at the same moment the title and description arrive.
        state.value = state.value.copy(courseTitle = course.title, courseDescription = course.description, isLoading = false)
        // The header is the first row, the lessons follow in the course's order.
        adapter.setItems(listOf<LessonListRowViewModel>(LessonListRowViewModel.createWith(course)) +
                course.lessons.map { LessonListRowViewModel.createWith(it) })

        // The state of each lesson at the start, then what happens to its download.
        Observable.merge(checkCourseDownloadStateUseCase.getDownloadState(course), observeCourseDownloadUseCase.observe(course))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposables)
            .subscribe({ (index, type) -> showLessonDownloadState(index, downloadStateOf(type)) }) { throwable ->
                timber.log.Timber.e(throwable, "Failed to follow the lesson downloads")
            }

        // Sets the header's first form: following the progress when the course is already
        // downloading, and the download-all button otherwise.
        checkIfCourseIsDownloadingUseCase.isDownloading(course)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposables)
            .subscribe { isDownloading ->
                if (isDownloading) followCourseDownload(course) else showCourseDownloadStopped()
            }
    }

    /**
     * The when has no else branch, so a new event type stops the build until it is mapped here. A
     * cancelled or failed download shows the lesson as not downloaded, like one that was never
     * started.
     */
    private fun downloadStateOf(type: DownloadDataEventType): DownloadState = when (type) {
        DownloadDataEventType.DOWNLOAD_STARTED -> DownloadState.DOWNLOADING
        DownloadDataEventType.DOWNLOAD_FINISHED -> DownloadState.DOWNLOADED
        DownloadDataEventType.DOWNLOAD_CANCELLED, DownloadDataEventType.DOWNLOAD_ERROR -> DownloadState.NOT_DOWNLOADED
    }

    /**
     * The lesson at index in the course is the row after the header.
     */
    private fun showLessonDownloadState(index: Int, downloadState: DownloadState) {
        // Example: the lesson at index 2 is row 3, since row 0 is the header.
        adapter.transformItem(index + 1, LessonStateTransform { row ->
            (row as LessonListItemViewModel).copy(downloadState = downloadState)
        })
    }

    private fun showHeaderDownload(@StringRes downloadButtonTextResId: Int, downloadProgress: DownloadProgress) {
        // Only the button text and the progress change; the description and its collapsed state
        // stay as they are.
        adapter.transformItem(0, LessonStateTransform { row ->
            (row as LessonListHeaderViewModel).copy(downloadButtonTextResId = downloadButtonTextResId, downloadProgress = downloadProgress)
        })
    }

    private fun followCourseDownload(course: Course) {
        // The flag is set first, so from now on a header long click stops the download. Until the
        // first progress arrives, the header shows the stop label with zero progress.
        isCourseDownloading = true
        showHeaderDownload(R.string.lesson_list_stop_download_button, DownloadProgress(0))
        // Disposing the previous follower keeps a single subscription updating the header when a
        // download is started again.
        courseDownloadProgress.dispose()
        courseDownloadProgress = observeCourseDownloadProgressUseCase.observe(course)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ progress ->
                showHeaderDownload(R.string.lesson_list_stop_download_button, progress)
            }, { throwable ->
                timber.log.Timber.e(throwable, "Failed to download the course")
                // On failure the header goes back to download all, and the error's retry starts
                // the course download anew.
                showCourseDownloadStopped()
                showError(throwable) { startCourseDownload(course) }
            }) {
                // A completed download also ends with the header back on download all.
                showCourseDownloadStopped()
            }
    }

    private fun showCourseDownloadStopped() {
        // Shared by a stop, a failure, a completion and a course found not downloading: the flag
        // goes off, the progress is no longer followed, and the header shows download all with
        // zero progress.
        isCourseDownloading = false
        courseDownloadProgress.dispose()
        showHeaderDownload(R.string.lesson_list_download_all_button, DownloadProgress(0))
    }

    private fun onItemClicked(row: LessonListRowViewModel, position: Int) {
        // Example: a header click flips the description between collapsed and expanded, and a
        // locked lesson opens the purchase screen full screen instead of the lesson.
        when (row) {
            is LessonListHeaderViewModel -> adapter.transformItem(position, LessonStateTransform {
                row.copy(isDescriptionCollapsed = !row.isDescriptionCollapsed)
            })
            is LessonListItemViewModel ->
                if (row.isLocked) purchaseNavigator.accept(DisplayConfig(DisplayMode.FULL_SCREEN))
                else openLesson(lessonAt(position))
        }
    }

    private fun onDownloadClicked(row: LessonListRowViewModel, position: Int) {
        // Long clicks made before the course has loaded are ignored.
        val course = course ?: return
        // A header long click stops or starts the course download according to
        // isCourseDownloading. A lesson row decides by its own download state, so it relies on the
        // download events having reached that row.
        when (row) {
            is LessonListHeaderViewModel ->
                if (isCourseDownloading) stopCourseDownload(course) else downloadAllLessons(course)
            is LessonListItemViewModel ->
                if (row.downloadState == DownloadState.DOWNLOADING) cancelLessonDownload(lessonAt(position))
                else downloadLesson(lessonAt(position))
        }
    }

    /**
     * Row positions count the header, so position 3 is lessons[2]. Only lesson rows call this, so
     * position 0 never reaches it.
     */
    private fun lessonAt(position: Int): Lesson = course!!.lessons[position - 1]

    /**
     * Home shows the current lesson of the active course; the local store of the active course is
     * written before it is sent, so a failed sending does not keep the lesson from opening.
     */
    private fun openLesson(lesson: Lesson) {
        // A null lesson id throws here, and a missing include id is sent as empty. The active
        // course update runs only after the current lesson is set. A failed update is logged and
        // swallowed, so home still opens; a failure to set the lesson shows an error whose retry
        // opens the lesson again.
        setCurrentLessonUseCase.set(courseOverviewId, courseId, lesson.id!!, lesson.includeId.orEmpty())
            .andThen(updateActiveCourseUseCase.update(courseOverviewId, courseId)
                .doOnError { timber.log.Timber.e(it, "Failed to send the active course") }
                .onErrorComplete())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposables)
            .subscribe({ homePresenter.run() }) { throwable ->
                timber.log.Timber.e(throwable, "Failed to open the lesson")
                showError(throwable) { openLesson(lesson) }
            }
    }

    /**
     * The row follows the download through the lesson download events.
     */
    private fun downloadLesson(lesson: Lesson) {
        // The empty success handler is enough here; a failure offers a retry of this same lesson.
        downloadLessonUseCase.download(lesson)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposables)
            .subscribe({}, { throwable ->
                timber.log.Timber.e(throwable, "Failed to download the lesson")
                showError(throwable) { downloadLesson(lesson) }
            })
    }

    private fun cancelLessonDownload(lesson: Lesson) {
        // A failed cancel is only logged, and the row keeps whatever state the download events
        // give it.
        cancelLessonDownloadUseCase.cancel(lesson)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposables)
            .subscribe({}, { throwable -> timber.log.Timber.e(throwable, "Failed to cancel the lesson download") })
    }

    /**
     * The course download takes the unlocked lessons only: without full access the alert says so,
     * and offers the purchase screen instead.
     */
    private fun downloadAllLessons(course: Course) {
        // Example: a premium user starts the download at once. Anyone else sees the alert, whose
        // positive button starts the download as well and whose negative button opens the purchase
        // screen.
        isUserPremiumUseCase.isPremium()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposables)
            .subscribe({ isPremium ->
                if (isPremium) startCourseDownload(course)
                else displayAlertCommand
                    .setPositiveButtonCallback { startCourseDownload(course) }
                    .setNegativeButtonCallback { purchaseNavigator.accept(DisplayConfig(DisplayMode.FULL_SCREEN)) }
                    .execute(DisplayAlertCommand.Args(
                        context.getString(R.string.lesson_list_download_unlocked_title),
                        context.getString(R.string.lesson_list_download_unlocked_message),
                        context.getString(R.string.lesson_list_download_unlocked_positive_button),
                        context.getString(R.string.lesson_list_download_unlocked_negative_button)))
            }) { throwable ->
                timber.log.Timber.e(throwable, "Failed to check the user's access")
                showError(throwable) { downloadAllLessons(course) }
            }
    }

    private fun startCourseDownload(course: Course) {
        // The progress is followed only once the start has completed, so the header switches to
        // the stop label at that point.
        startCourseDownloadUseCase.download(course)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposables)
            .subscribe({ followCourseDownload(course) }) { throwable ->
                timber.log.Timber.e(throwable, "Failed to start the course download")
                showError(throwable) { startCourseDownload(course) }
            }
    }

    private fun stopCourseDownload(course: Course) {
        // The header resets only when the stop succeeds; a failed stop is only logged and leaves
        // the stop label in place.
        stopCourseDownloadUseCase.cancel(course)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposables)
            .subscribe({ showCourseDownloadStopped() }) { throwable ->
                timber.log.Timber.e(throwable, "Failed to stop the course download")
            }
    }

    /**
     * The retry clears the error first, so the view drops it before the action runs again.
     */
    private fun showError(throwable: Throwable, retry: () -> Unit) {
        // Only one error is kept, so a new one replaces any error shown before.
        state.value = state.value.copy(error = UiError.fromThrowable(throwable) {
            state.value = state.value.copy(error = UiError.NONE)
            retry()
        })
    }

    /**
     * Clears the trace after stopping, so leaving the screen after the load does not stop it
     * again.
     */
    private fun stopScreenLoadingTrace(finishedAt: String) {
        stopScreenLoadingTrace(screenLoadingTrace, finishedAt)
        screenLoadingTrace = null
    }
}
