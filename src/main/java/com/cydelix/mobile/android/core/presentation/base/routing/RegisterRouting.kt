/*
 * A SchemeRouting built with "register" that is active for every env except ANONYMOUS and always
 * routes to Welcome or Home.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.ANONYMOUS

object RegisterRouting : SchemeRouting("register") {
    override fun active(env: CydelixRoutingEnv): Boolean = when (env) {
        ANONYMOUS -> false
        else -> true
    }

    /**
     * ANONYMOUS maps to Welcome even though active() rejects it; every other env goes to Home.
     */
    override fun onRoute(env: CydelixRoutingEnv): CydelixRoute =
        if (env == ANONYMOUS) CydelixRoute.Welcome else CydelixRoute.Home
}
