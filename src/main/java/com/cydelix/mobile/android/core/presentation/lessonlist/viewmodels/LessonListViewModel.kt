package com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels

import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import com.cydelix.mobile.android.core.appbase.BaseViewModel
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver
import com.cydelix.mobile.android.core.presentation.lessonlist.models.CourseScreenState

/**
 * The lesson list of one course: the screen's state, and the rows of the course's lessons with
 * their downloads.
 */
interface LessonListViewModel : BaseViewModel {

    /**
     * The adapter of the lesson rows.
     */
    fun getAdapter(): RecyclerView.Adapter<*>

    /**
     * Each observer is told of every new screen state until it is passed to removeObserver.
     */
    fun addObserver(observer: ObservableFieldObserver<CourseScreenState>)

    fun removeObserver(observer: ObservableFieldObserver<CourseScreenState>)

    /**
     * Loads the course and follows its downloads while the screen is shown.
     */
    fun onScreenResumed()

    /**
     * Stops what onScreenResumed started; downloads that were started go on.
     */
    fun onScreenLeft()

    /**
     * Returns true only for an item it handled, so the caller can otherwise go on with its default
     * handling.
     */
    fun onOptionsItemSelected(item: MenuItem): Boolean

    /**
     * The course the screen shows, as the fragment was given it.
     */
    fun logEvent(courseOverviewId: String, courseId: String)

    fun releaseAdapter()
}
