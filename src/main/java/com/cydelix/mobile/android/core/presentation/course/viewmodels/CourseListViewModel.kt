package com.cydelix.mobile.android.core.presentation.course.viewmodels

import android.databinding.ObservableField
import android.databinding.ObservableInt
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

    val loadingVisibility: ObservableInt

    val emptyVisibility: ObservableInt

    val errorVisibility: ObservableInt

    val bannerVisibility: ObservableInt

    val itemCallback: (Int, ContentListItemModel, ContentListAdapter) -> Unit

    val itemCallbackAlt: (Int, ContentListItemModel, ContentListAdapter) -> Unit

    fun onBannerClicked()

    fun onRetryButtonClicked()
}
