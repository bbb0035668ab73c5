/*
 * Routes the web login page, sending signed-in users to Home.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.presentation.base.routing.CydelixRoutingEnv.ANONYMOUS

object LoginComRouting : WebRouting(
    page = "login"
) {

    override fun active(env: CydelixRoutingEnv) = env != ANONYMOUS

    /**
     * The anonymous branch yields Login, although active reports false for that environment.
     */
    override fun onRoute(env: CydelixRoutingEnv): CydelixRoute =
        if (env == ANONYMOUS) {
            CydelixRoute.Login
        } else {
            CydelixRoute.Home
        }
}
