package com.cydelix.mobile.android.core.presentation.course.viewmodels

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.MenuItem
import com.cydelix.mobile.android.core.appbase.BaseViewModel
import com.cydelix.mobile.android.core.presentation.base.adapters.ContentListAdapter
import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel

/**
 * The course list screen as course_list binds it.
 */
interface CourseListViewModel : BaseViewModel {

    val title: ObservableField<String>

    val subtitle: ObservableField<String>

    val items: ObservableField<List<ContentListItemModel>>

    /**
     * Shown while a load runs and hidden once it has failed or succeeded.
     */
    val loadingVisibility: ObservableInt

    /**
     * The list position the course list is scrolled to.
     */
    val scrollPosition: ObservableInt

    /**
     * Shown only after a failed load; the retry button reloads.
     */
    val errorVisibility: ObservableInt

    /**
     * Shown when the user is not premium, and hidden otherwise.
     */
    val bannerVisibility: ObservableInt

    /**
     * Receives the tapped row's position, its model and the adapter holding it.
     */
    val itemCallback: (Int, ContentListItemModel, ContentListAdapter) -> Unit

    /**
     * Gets the adapter too, so it can replace the row in place.
     */
    val itemCallbackAlt: (Int, ContentListItemModel, ContentListAdapter) -> Unit

    fun onBannerClicked()

    fun onRetryButtonClicked()

    /**
     * The course overview whose courses the screen lists.
     */
    fun setCourseOverviewUuid(courseOverviewUuid: String)

    /**
     * True when the item (the toolbar's up button) was handled.
     */
    fun onOptionsItemSelected(item: MenuItem?): Boolean
}
