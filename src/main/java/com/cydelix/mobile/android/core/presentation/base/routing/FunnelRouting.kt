package com.cydelix.mobile.android.core.presentation.base.routing

/**
 * Routes the funnel scheme link. An ANONYMOUS environment maps to Anonymous and any other to Home,
 * and active is false only for ANONYMOUS.
 */
object FunnelRouting : SchemeRouting("funnel") {

    override fun active(env: CydelixRoutingEnv): Boolean =
        env != CydelixRoutingEnv.ANONYMOUS

    override fun onRoute(env: CydelixRoutingEnv): CydelixRoute =
        if (env == CydelixRoutingEnv.ANONYMOUS) CydelixRoute.Anonymous
        else CydelixRoute.Home
}
