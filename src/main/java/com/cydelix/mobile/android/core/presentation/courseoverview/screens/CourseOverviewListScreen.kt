/*
 * Fragment that shows the course overview list through data binding, letting the base class use
 * the overridden layout, toolbar and up-button properties. Menu clicks are passed to the view
 * model.
 */
package com.cydelix.mobile.android.core.presentation.courseoverview.screens

import android.view.MenuItem
import com.cydelix.mobile.android.core.common.media.utils.Images
import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.CourseOverviewListBinding
import com.cydelix.mobile.android.core.presentation.courseoverview.viewmodels.CourseOverviewListViewModel
import com.cydelix.mobile.android.da.R

class CourseOverviewListScreen : DataBindingBaseFragment<CourseOverviewListBinding, CourseOverviewListViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = CourseOverviewListScreen()
    }

    /**
     * Must be assigned before onViewDataBindingCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var images: Images

    override val layoutResource: Int
        get() = R.layout.course_overview_list

    override val isUpButtonSupported: Boolean
        get() = true

    override val toolbarId: Int
        get() = R.id.course_overview_list_toolbar

    override val toolbarTitle: String
        get() = context?.getString(R.string.course_overview_list_title)?.orEmpty().orEmpty()

    override val screenName: String
        get() = "CourseOverviewList"

    override fun onViewDataBindingCreated(binding: CourseOverviewListBinding) {
        binding.setMediaItem(images)
        binding.setViewModel(viewModel)
    }

    /**
     * Returns false, meaning not handled, when there is no view model.
     */
    override fun onOptionsItemSelected(item: MenuItem) = viewModel?.onOptionsItemSelected(item) ?: false

    /**
     * Only calls the superclass; no binding cleanup happens here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
