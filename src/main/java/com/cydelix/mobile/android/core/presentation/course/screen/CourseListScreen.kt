/*
 * Course list fragment that binds an injected Images helper and its view model to the course_list
 * layout and passes the view model the course overview uuid stored in its arguments. It is created
 * through newInstance, which puts the uuid in the arguments bundle under "course.overview", and
 * onViewDataBindingCreated reads that same key back.
 */
package com.cydelix.mobile.android.core.presentation.course.screen

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.cydelix.mobile.android.core.common.media.utils.Images
import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.CourseListBinding
import com.cydelix.mobile.android.core.presentation.course.viewmodels.CourseListViewModel
import com.cydelix.mobile.android.da.R
import javax.inject.Inject

class CourseListScreen : DataBindingBaseFragment<CourseListBinding, CourseListViewModel>() {

    override val layoutResource: Int
        get() = R.layout.course_list

    override val screenName: String
        get() = "Core Courses"

    override val toolbarId: Int
        get() = R.id.course_list_toolbar

    override val isUpButtonSupported: Boolean
        get() = true

    /**
     * As a lateinit property, images must be injected before onViewDataBindingCreated reads it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var images: Images

    override val bottomNavigationBarVisibility: Int
        get() = View.VISIBLE

    override val setBottomNavigationBarSelectedItem: Int
        get() = R.id.action_courses

    override fun onViewDataBindingCreated(binding: CourseListBinding) {
        binding.setMediaItem(images)
        binding.setViewModel(viewModel)
        // If there is no view model, the uuid is never set; if the argument is missing, an empty
        // string is passed.
        viewModel?.setCourseOverviewUuid(
                arguments?.getString("course.overview") ?: ""
        )
    }

    /**
     * With no view model, returns false, reporting the menu item as not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
            viewModel?.onOptionsItemSelected(item) ?: false

    companion object {

        fun newInstance(courseOverviewUuid: String): CourseListScreen {
            val fragment = CourseListScreen()
            val args = Bundle()
            // This key must match the one read in onViewDataBindingCreated, or the view model
            // receives an empty uuid.
            args.putString("course.overview", courseOverviewUuid)
            fragment.arguments = args
            return fragment
        }
    }
}
