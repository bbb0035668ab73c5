/*
 * Each load fetches three things in one zipped call: the course overview, the active course and
 * the premium state. A load starts on every resume and on retry, and its results are published
 * through the observable fields that the layout binds. setCourseOverviewUuid has to run before the
 * first resume, because loadScreen reads the stored id. Each load opens a performance trace, held
 * in screenLoadingTrace, and success, failure or pause stops it and clears the field. The load's
 * subscription goes to disposableCollect, which onScreenPaused clears. The work is subscribed on
 * the io scheduler, and its results are applied on the main thread.
 */
package com.cydelix.mobile.android.core.presentation.course.viewmodels

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.MenuItem
import android.view.View
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.ActiveCourse
import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.CourseOverview
import com.cydelix.mobile.android.core.domain.usecases.GetActiveCourseUseCase
import com.cydelix.mobile.android.core.domain.usecases.GetCourseOverviewUseCase
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.base.adapters.ContentListAdapter
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayConfig
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayMode
import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel
import com.cydelix.mobile.android.core.presentation.base.tracing.stopScreenLoadingTrace
import com.cydelix.mobile.android.core.presentation.courseoverview.commands.DisplayCourseOverviewListScreenCommand
import com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListArgs
import com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListCommand
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator
import com.cydelix.mobile.android.core.presentation.utils.ResourceProvider
import com.cydelix.mobile.android.da.R
import com.cydelix.mobile.android.di.PerformanceTrace
import com.cydelix.mobile.android.di.PerformanceTraceFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The courses of one course overview. A course opens its lesson list; the toolbar's up button
 * (the level switch) opens the course overview list; users who are not premium see a banner that
 * opens the purchase screen. The list is scrolled to the active course when it is one of them.
 * The use cases read the current language combination themselves, so languageCombinationUseCase,
 * which the factory passes, is not needed here.
 */
class CourseListViewModelImpl(
    private val getActiveCourseUseCase: GetActiveCourseUseCase,
    private val getCourseOverviewUseCase: GetCourseOverviewUseCase,
    private val isUserPremiumUseCase: IsUserPremiumUseCase,
    languageCombinationUseCase: LanguageCombinationUseCase,
    private val lessonListCommand: LessonListCommand,
    private val displayCourseOverviewListScreenCommand: DisplayCourseOverviewListScreenCommand,
    private val purchaseNavigator: PurchaseNavigator,
    private val resourceProvider: ResourceProvider,
    private val isTablet: Boolean,
    private val performanceTraceFactory: PerformanceTraceFactory,
    private val navigationEvents: NavigationEvents
) : CourseListViewModel {

    /**
     * Receives each load's Disposable through doOnSubscribe. onScreenPaused clears it just before
     * stopping the trace.
     */
    private val disposableCollect = DisposingConsumer()

    /**
     * Stays empty until setCourseOverviewUuid runs. loadScreen, the error log and itemCallback's
     * LessonListArgs read it when they run, so a later call affects the next load and the next
     * tap.
     */
    private var courseOverviewUuid = ""

    /**
     * Set only while a load is open. stopScreenLoadingTrace sets it back to null, so after a
     * success or failure a pause passes null on.
     */
    private var screenLoadingTrace: PerformanceTrace? = null

    override val title = ObservableField<String>()

    /**
     * The banner text, read once at construction. Loads never change it.
     */
    override val subtitle = ObservableField<String>(resourceProvider.string(R.string.course_list_banner_text))

    /**
     * Null until the first successful load. Each success replaces the whole list, and a failure
     * leaves the last list in place.
     */
    override val items = ObservableField<List<ContentListItemModel>>()

    override val loadingVisibility = ObservableInt(View.GONE)

    /**
     * 0 until a load succeeds, then the active course's row as activeCoursePosition works it out.
     */
    override val scrollPosition = ObservableInt(0)

    override val errorVisibility = ObservableInt(View.GONE)

    /**
     * Starts GONE, so the purchase banner can appear only after a successful load has found the
     * user not premium.
     */
    override val bannerVisibility = ObservableInt(View.GONE)

    /**
     * Opens the lesson list of the tapped course.
     */
    override val itemCallback: (Int, ContentListItemModel, ContentListAdapter) -> Unit = { _, item, _ ->
        lessonListCommand.accept(LessonListArgs(courseOverviewUuid, item.id))
    }

    /**
     * Expands or collapses the tapped course's description.
     */
    override val itemCallbackAlt: (Int, ContentListItemModel, ContentListAdapter) -> Unit = { position, item, adapter ->
        adapter.updateItem(item.copy(isExpanded = !item.isExpanded), position)
    }

    /**
     * Only stores the id. Nothing loads until the next resume or retry.
     */
    override fun setCourseOverviewUuid(courseOverviewUuid: String) {
        this.courseOverviewUuid = courseOverviewUuid
    }

    /**
     * Runs on every resume, not only the first, so returning to the screen fetches all three
     * sources again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResume() {
        loadScreen()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onScreenPaused() {
        // A trace still set at this point belongs to a load with no result yet. It is stopped with
        // "screen_left".
        disposableCollect.clear()
        stopScreenLoadingTrace("screen_left")
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the toolbar's home item is handled. A null item or any other id returns false, so
        // the caller can handle it.
        if (item != null && item.itemId == android.R.id.home) {
            displayCourseOverviewListScreenCommand.execute()
            return true
        }
        return false
    }

    override fun onBannerClicked() {
        purchaseNavigator.accept(DisplayConfig(DisplayMode.UNSPECIFIED))
    }

    override fun onRetryButtonClicked() {
        // Retry runs the same full load as a resume: new trace, spinner shown, error view hidden.
        loadScreen()
    }

    private fun loadScreen() {
        // Reported at the start of every load, retries included, before the trace starts.
        navigationEvents.onScreenLoading()
        // A new trace for each load, always under the same name. The stop reasons
        // "call_succeeded", "call_errored" and "screen_left" tell the three endings apart.
        val trace = performanceTraceFactory.create("CourseListScreen.loading")
        trace.start()
        screenLoadingTrace = trace
        // The spinner is shown and the error view hidden before subscribing, so on a retry the
        // spinner replaces the error view at once.
        loadingVisibility.set(View.VISIBLE)
        errorVisibility.set(View.GONE)
        // An unknown course overview uuid completes empty, which fails here like any other error.
        Single.zip(
            getCourseOverviewUseCase.get(courseOverviewUuid).toSingle(),
            getActiveCourseUseCase.get(),
            isUserPremiumUseCase.isPremium(),
            Function3<CourseOverview, ActiveCourse, Boolean, Triple<CourseOverview, ActiveCourse, Boolean>> { courseOverview, activeCourse, isPremium ->
                Triple(courseOverview, activeCourse, isPremium)
            })
            .doOnSubscribe(disposableCollect)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ throwable ->
                timber.log.Timber.e(throwable, "Failed to load the courses of %s", courseOverviewUuid)
                // On failure the spinner gives way to the error view with its retry button. Title,
                // items, scroll position and banner keep what the last success set.
                loadingVisibility.set(View.GONE)
                errorVisibility.set(View.VISIBLE)
                stopScreenLoadingTrace("call_errored")
            }) { (courseOverview, activeCourse, isPremium) ->
                loadingVisibility.set(View.GONE)
                errorVisibility.set(View.GONE)
                title.set(courseOverview.title)
                // One row per course, in the overview's course order, which is the order
                // scrollPosition indexes.
                items.set(courseOverview.courses.map { courseAsListItem(it) })
                // Computed against the same course list that items was just given.
                scrollPosition.set(activeCoursePosition(courseOverview, activeCourse))
                bannerVisibility.set(if (isPremium) View.GONE else View.VISIBLE)
                stopScreenLoadingTrace("call_succeeded")
            }
    }

    private fun stopScreenLoadingTrace(finishedAt: String) {
        // Passes the held trace to the top-level stopScreenLoadingTrace, then clears the field, so
        // a later success, failure or pause cannot stop the same trace a second time.
        stopScreenLoadingTrace(screenLoadingTrace, finishedAt)
        screenLoadingTrace = null
    }

    /**
     * The active course's position in the list, or the top when it belongs to another course
     * overview.
     */
    private fun activeCoursePosition(courseOverview: CourseOverview, activeCourse: ActiveCourse): Int {
        // Example: if the active course belongs to overview A and this screen shows overview B,
        // the list starts at row 0.
        if (activeCourse.activeCourseOverview.id != courseOverview.id) {
            return 0
        }
        // indexOfFirst gives -1 when no course here has the active id, and maxOf turns that into
        // 0. Example: courses [c1, c2, c3] with c3 active give 2.
        return maxOf(courseOverview.courses.indexOfFirst { it.id == activeCourse.id }, 0)
    }

    /**
     * One collapsed row per course, with a chevron; the image is the one of the course's first
     * lesson. Like a course overview's row, it counts the lessons until one is completed, and the
     * completed lessons from then on.
     */
    private fun courseAsListItem(course: Course): ContentListItemModel {
        // Example: 10 lessons with 3 completed give an empty lesson count, the completed text for
        // 3 and progress 0.3. With 0 completed, the lesson count for 10 shows, the completed text
        // is empty and progress is 0.
        val numberOfLessons = course.lessons.size
        // A course without lessons gets progress 0 instead of the NaN that 0f / 0 would give, and
        // it gets no image, because firstOrNull is null.
        val completedLessons = course.numberOfCompletedLessons
        return ContentListItemModel(
            id = course.id,
            title = course.title,
            subtitle = course.description,
            courseCountText = if (completedLessons > 0) "" else resourceProvider.plural(
                R.plurals.course_list_item_number_of_lessons,
                numberOfLessons,
                numberOfLessons
            ),
            completedLessonsText = if (completedLessons == 0) "" else resourceProvider.plural(
                R.plurals.course_list_item_number_of_completed_lessons,
                completedLessons,
                completedLessons
            ),
            image = course.lessons.firstOrNull()?.imageId?.let { ImageDescriptor.createLessonImage(it, isTablet) },
            progress = if (numberOfLessons == 0) 0f else completedLessons.toFloat() / numberOfLessons,
            isExpanded = false,
            chevronVisibility = View.VISIBLE,
            cardElevation = 0
        )
    }
}
