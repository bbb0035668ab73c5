/*
 * Validates the course overview uuid and asks the navigator to reset and show a new
 * CourseListScreen built from it.
 */
package com.cydelix.mobile.android.core.presentation.course.commands

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand.Args
import com.cydelix.mobile.android.core.presentation.course.screen.CourseListScreen

class DisplayCourseListCommandImpl(private val pathManager: Navigator) : DisplayCourseListCommand {

    override fun execute(args: Args) {
        // A blank or whitespace-only uuid makes require throw IllegalArgumentException, so no
        // screen is created or shown.
        require(!args.courseOverviewUuid.isBlank()) { "Cannot display course screen without a course overview uuid" }
        pathManager.resetAndShow(CourseListScreen.newInstance(args.courseOverviewUuid))
    }

}
