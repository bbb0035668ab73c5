/*
 * Routes a bare deep_dive or learn_languages path to the course overview list for the language
 * pair in Params, active for any environment except ANONYMOUS.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.data.entities.LanguageCombination

object CourseOverviewListRouting : HomeComRouting() {

    override val pathPattern: Regex = Regex("/[^/]+/(deep_dive|learn_languages)/[^/]+/?")

    override fun active(env: CydelixRoutingEnv): Boolean =
        env != CydelixRoutingEnv.ANONYMOUS

    override fun onRoute(params: HomeComRouting.Params, env: CydelixRoutingEnv): CydelixRoute.CourseOverviewList =
        CydelixRoute.CourseOverviewList(
            LanguageCombination(params.sourceLanguage, params.targetLanguage)
        )
}
