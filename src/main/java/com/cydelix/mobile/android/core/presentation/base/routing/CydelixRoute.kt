package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand
import com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListArgs

/**
 * Where a routed path leads; the screens that open a route read its arguments from here.
 */
sealed class CydelixRoute {

    /**
     * Returned when no routing handles the path.
     */
    object Default : CydelixRoute()

    /**
     * Object routes carry no arguments. A route that needs data is one of the data classes below,
     * and equal arguments give equal routes.
     */
    object Anonymous : CydelixRoute()

    object Welcome : CydelixRoute()

    object Login : CydelixRoute()

    object Home : CydelixRoute()

    object Main : CydelixRoute()

    object Paywall : CydelixRoute()

    object RatingPrompt : CydelixRoute()

    object ReviewManager : CydelixRoute()

    data class CourseOverviewList(val languageCombination: LanguageCombination) : CydelixRoute()

    /**
     * The combination travels next to the command's args, which hold only the course overview
     * uuid.
     */
    data class CourseList(
        val languageCombination: LanguageCombination,
        val args: DisplayCourseListCommand.Args
    ) : CydelixRoute()

    /**
     * LessonListArgs holds the course overview uuid and then the course id, as the course list
     * builds them.
     */
    data class LessonList(
        val languageCombination: LanguageCombination,
        val args: LessonListArgs
    ) : CydelixRoute()
}
