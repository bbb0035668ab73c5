/*
 * The contract between the course overview list layout and its view model: the layout reads
 * visibilities and rows from the observables and calls back on taps, retry and toolbar items.
 */
package com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.MenuItem
import com.cydelix.mobile.android.core.appbase.BaseViewModel
import com.cydelix.mobile.android.core.presentation.base.adapters.ContentListAdapter
import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel

/**
 * The course overview list screen as course_overview_list binds it.
 */
interface CourseOverviewListViewModel : BaseViewModel {

    val loadingViewVisibility: ObservableInt

    val errorViewVisibility: ObservableInt

    val courseOverviews: ObservableField<List<ContentListItemModel>?>

    /**
     * Also receives the row's position and adapter, so an implementation can update that row in
     * place.
     */
    val onDescriptionClickedListener: (Int, ContentListItemModel, ContentListAdapter) -> Unit

    val onItemClickedListener: (Int, ContentListItemModel, ContentListAdapter) -> Unit

    fun onRetryButtonClicked()

    /**
     * True when the item (the toolbar's up button) was handled.
     */
    fun onOptionsItemSelected(item: MenuItem?): Boolean
}
