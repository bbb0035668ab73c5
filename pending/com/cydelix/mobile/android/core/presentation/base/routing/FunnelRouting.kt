package com.cydelix.mobile.android.core.presentation.base.routing

object FunnelRouting : CydelixRouting("funnel") {

    /**
     * Inactive while anonymous, so resolvers run before routing.
     */
    override fun active(env: Env): Boolean =
        env != CydelixRoutingEnv.ANONYMOUS

    /**
     * Anonymous results only after every resolver left the env anonymous.
     */
    override fun onRoute(env: Env): CydelixRoute =
        if (env == CydelixRoutingEnv.ANONYMOUS) CydelixRoute.Anonymous
        else CydelixRoute.Home
}
