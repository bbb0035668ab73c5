/*
 * A HomeComRouting for review paths under a lesson player, active for every env except ANONYMOUS
 * and always routing to ReviewManager.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.ANONYMOUS

object ReviewManagerRouting : HomeComRouting() {
    /**
     * Fits paths like "/abc/lesson-player/42/review", with one slash-free segment on each side of
     * lesson-player.
     */
    override val pathPattern = """/[^/]+/lesson-player/[^/]+/review""".toRegex()

    override fun active(env: CydelixRoutingEnv) = when (env) {
        ANONYMOUS -> false
        else -> true
    }

    override fun onRoute(params: HomeComRouting.Params, env: CydelixRoutingEnv): CydelixRoute.ReviewManager =
        CydelixRoute.ReviewManager
}
