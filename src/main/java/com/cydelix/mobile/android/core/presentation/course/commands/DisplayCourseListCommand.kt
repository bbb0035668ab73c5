package com.cydelix.mobile.android.core.presentation.course.commands

import com.cydelix.mobile.android.core.common.command.NoReturnCommand

/**
 * Command for displaying the list of courses of one course overview
 */
interface DisplayCourseListCommand : NoReturnCommand<DisplayCourseListCommand.Args> {

    /**
     * The id of the course overview whose courses the list shows.
     */
    data class Args(val courseOverviewUuid: String)
}
