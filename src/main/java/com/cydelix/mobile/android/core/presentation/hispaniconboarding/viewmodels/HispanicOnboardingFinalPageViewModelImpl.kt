package com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels

import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand

class HispanicOnboardingFinalPageViewModelImpl(private val displayCourseListCommand: DisplayCourseListCommand) : HispanicOnboardingFinalPageViewModel {

    /**
     * Hands navigation to DisplayCourseListCommand and keeps no state of its own.
     */
    override fun goToCoursesOverview() {
        val args = DisplayCourseListCommand.Args("todo get the active course overview uuid")
        displayCourseListCommand.execute(args)
    }

}
