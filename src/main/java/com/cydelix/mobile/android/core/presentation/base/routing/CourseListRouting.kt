/*
 * Turns a course overview path under deep_dive or learn_languages into a course list route. The
 * route carries the source and target language pair from Params and the course id, and is active
 * for every environment except ANONYMOUS.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.presentation.course.commands.DisplayCourseListCommand

object CourseListRouting : HomeComRouting() {

    /**
     * Each [^/]+ takes exactly one non-empty segment; the trailing slash is optional.
     */
    override val pathPattern: Regex = Regex("/[^/]+/(deep_dive|learn_languages)/[^/]+/course_overviews/[^/]+/?")

    override fun active(env: CydelixRoutingEnv): Boolean =
        env != CydelixRoutingEnv.ANONYMOUS

    override fun onRoute(params: HomeComRouting.Params, env: CydelixRoutingEnv): CydelixRoute.CourseList =
        CydelixRoute.CourseList(
            LanguageCombination(params.sourceLanguage, params.targetLanguage),
            DisplayCourseListCommand.Args(
                params.courseId
            )
        )
}
