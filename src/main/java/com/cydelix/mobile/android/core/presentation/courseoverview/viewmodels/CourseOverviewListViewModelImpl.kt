/*
 * Drives a course overview list screen through bound observable fields. Each resume or retry
 * starts a performance trace, shows the loading view and fetches a graph on an IO thread. The
 * graph's learn language course overviews become list item models, which are delivered back on the
 * main thread. Success fills courseOverviews and failure shows the error view. Pausing clears
 * disposableCollect, which receives each load's subscription, and ends any trace still open.
 */
package com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.MenuItem
import android.view.View
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.di.PerformanceTrace
import com.cydelix.mobile.android.di.PerformanceTraceFactory
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.Graph
import com.cydelix.mobile.android.core.data.entities.LearnLanguage
import com.cydelix.mobile.android.core.domain.usecases.GetGraphUseCase
import com.cydelix.mobile.android.core.presentation.base.adapters.ContentListAdapter
import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand
import com.cydelix.mobile.android.core.presentation.base.tracing.stopScreenLoadingTrace
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand
import com.cydelix.mobile.android.core.presentation.utils.ResourceProvider
import com.cydelix.mobile.android.da.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CourseOverviewListViewModelImpl(
    private val getGraphUseCase: GetGraphUseCase,
    private val isTablet: Boolean,
    private val resourceProvider: ResourceProvider,
    private val displayCourseListCommand: DisplayCourseListCommand,
    private val goBackCommand: BackCommand,
    private val performanceTraceFactory: PerformanceTraceFactory,
    private val navigationEvents: NavigationEvents
) : CourseOverviewListViewModel {

    private val disposableCollect = DisposingConsumer()

    override val loadingViewVisibility: ObservableInt = ObservableInt(View.GONE)

    override val errorViewVisibility: ObservableInt = ObservableInt(View.GONE)

    override val courseOverviews = ObservableField<List<ContentListItemModel>?>()

    /**
     * The item at position is replaced with a copy whose isExpanded is flipped; courseOverviews is
     * not updated, so the next load resets every item to collapsed.
     */
    override val onDescriptionClickedListener: (Int, ContentListItemModel, ContentListAdapter) -> Unit = { position, item, adapter ->
        adapter.updateItem(
            item.copy(isExpanded = !item.isExpanded),
            position
        )
    }

    /**
     * Only the model's id is passed on; the position and adapter arguments are ignored.
     */
    override val onItemClickedListener: (Int, ContentListItemModel, ContentListAdapter) -> Unit = { _, model: ContentListItemModel, _ ->
        displayCourseListCommand.execute(
            DisplayCourseListCommand.Args(
                model.id
            )
        )
    }

    /**
     * Runs on every resume, so coming back to the screen always refetches the graph.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResume() {
        loadScreen()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onScreenPaused() {
        disposableCollect.clear()
        // Marks a load that was interrupted by leaving the screen; after a finished load
        // screenLoadingTrace is already null.
        stopScreenLoadingTrace("screen_left")
    }

    /**
     * Consumes only the home (up) item; null or any other item returns false so other handlers may
     * process it.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null &&
                item.itemId == android.R.id.home
        ) {
            goBackCommand.get()
            return true
        }
        return false
    }

    override fun onRetryButtonClicked() {
        loadScreen()
    }

    private fun loadScreen() {
        navigationEvents.onScreenLoading()
        // Each load starts a fresh trace and overwrites screenLoadingTrace; an earlier trace still
        // open is not stopped here.
        val trace = performanceTraceFactory.create("CoursesOverviewListScreen.loading")
        trace.start()
        screenLoadingTrace = trace
        // Loading is shown and error hidden before subscribing, so a retry from the error state
        // switches views at once.
        loadingViewVisibility.set(View.VISIBLE)
        errorViewVisibility.set(View.GONE)
        val graphObservable = getGraphUseCase.get()
        // disposableCollect is cleared in onScreenPaused
        graphObservable.doOnSubscribe(disposableCollect)
            .subscribeOn(Schedulers.io())
            .map(Function<Graph, List<ContentListItemModel>> { graph ->
                courseOverviewsAsCourseOverviewListItems(graph.learnLanguage)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ throwable ->
                timber.log.Timber.e(throwable, "Failed to get graph")
                // On failure courseOverviews keeps whatever list it held before, while the error
                // view covers the screen.
                loadingViewVisibility.set(View.GONE)
                errorViewVisibility.set(View.VISIBLE)
                stopScreenLoadingTrace("call_errored")
            }) { contentListItems ->
                loadingViewVisibility.set(View.GONE)
                errorViewVisibility.set(View.GONE)
                // The list is only replaced on success, with one item per course overview in the
                // graph's order.
                courseOverviews.set(contentListItems)
                stopScreenLoadingTrace("call_succeeded")
            }
    }

    /**
     * Nulling the field after stopping means a later pause does not stop the same trace again,
     * e.g. success followed by onScreenPaused passes null.
     */
    private fun stopScreenLoadingTrace(finishedAt: String) {
        stopScreenLoadingTrace(screenLoadingTrace, finishedAt)
        screenLoadingTrace = null
    }

    /**
     * Every item starts collapsed, with the chevron hidden and card elevation set to
     * View.INVISIBLE.
     */
    private fun courseOverviewsAsCourseOverviewListItems(language: LearnLanguage): List<ContentListItemModel> {
        return language.courseOverviews.map { courseOverview ->
            val progress = courseOverview.percentageOfCompletedLessons
            val completedLessons = courseOverview.numberOfCompletedLessons

            ContentListItemModel(
                id = courseOverview.id,
                subtitle = courseOverview.description,
                title = courseOverview.title,
                courseCountText = if (progress > 0) "" else resourceProvider.plural(
                    R.plurals.course_overview_list_item_number_of_courses,
                    courseOverview.courses.size,
                    courseOverview.courses.size
                ),
                completedLessonsText = if (progress == 0f) "" else resourceProvider.plural(
                    R.plurals.course_overview_list_item_number_of_completed_lessons_text,
                    completedLessons,
                    completedLessons
                ),
                image = courseOverview.image?.let { ImageDescriptor.createLessonImage(it.id, isTablet) },
                progress = progress,
                isExpanded = false,
                chevronVisibility = View.GONE,
                cardElevation = View.INVISIBLE
            )
        }
    }

    /**
     * Holds the trace of the load in progress, from loadScreen until one of its stop calls clears
     * it.
     */
    private var screenLoadingTrace: PerformanceTrace? = null
}
