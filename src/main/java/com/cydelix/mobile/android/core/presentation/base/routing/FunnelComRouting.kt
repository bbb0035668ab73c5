package com.cydelix.mobile.android.core.presentation.base.routing

/**
 * Routes the funnel web link. An ANONYMOUS environment maps to Anonymous and any other to Home,
 * and active is false only for ANONYMOUS.
 */
object FunnelComRouting : WebRouting("funnel") {

    override fun active(env: CydelixRoutingEnv): Boolean =
        env != CydelixRoutingEnv.ANONYMOUS

    override fun onRoute(env: CydelixRoutingEnv): CydelixRoute =
        if (env == CydelixRoutingEnv.ANONYMOUS) CydelixRoute.Anonymous
        else CydelixRoute.Home
}
