/*
 * Builds a lesson list route from a course web path for signed-in users, combining the parsed
 * source and target languages with course identifiers.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.ANONYMOUS
import com.cydelix.mobile.android.core.presentation.lessonlist.d.LessonListArgs

object LessonListRouting : HomeComRouting() {

    /**
     * Matches seven segments with an optional trailing slash, such as
     * /a/learn_languages/b/course_overviews/c/courses/d; the second segment must be deep_dive or
     * learn_languages.
     */
    override val pathPattern = Regex(
        "/[^/]+" +
            "/(deep_dive|learn_languages)" +
            "/[^/]+" +
            "/course_overviews" +
            "/[^/]+" +
            "/courses" +
            "/[^/]+" +
        "/?")

    override fun active(env: CydelixRoutingEnv): Boolean =
        env != ANONYMOUS

    /**
     * params.courseId becomes courseOverviewId, and params.lessonListId becomes courseId.
     */
    override fun onRoute(params: Params, env: CydelixRoutingEnv): CydelixRoute.LessonList =
        CydelixRoute.LessonList(
            languageCombination = LanguageCombination(params.sourceLanguage, params.targetLanguage),
            args = LessonListArgs(courseOverviewId = params.courseId, courseId = params.lessonListId))
}
