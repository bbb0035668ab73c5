package com.cydelix.mobile.android.core.presentation.base.routing

import android.content.Intent
import com.cydelix.mobile.android.core.data.entities.User

/**
 * Any start that no other routing handles, e.g. from the launcher: the default route, with the
 * signed-in user once the environment has resolved one (the router's own default has none).
 */
object DefaultRouting : Routing<Intent, Pair<CydelixRoutingEnv, User>, Pair<CydelixRoute, User>> {

    /**
     * Matches every intent, so this routing takes any path that reaches it.
     */
    override fun has(path: Intent): Boolean = true

    /**
     * Inactive while nobody is logged in, so an anonymous start is left to the other routings.
     */
    override fun active(env: Pair<CydelixRoutingEnv, User>): Boolean = env.first != CydelixRoutingEnv.ANONYMOUS

    override fun route(path: Intent, env: Pair<CydelixRoutingEnv, User>): Pair<CydelixRoute, User> = CydelixRoute.Default to env.second

    /**
     * Hands the object to Java callers as its Routing type.
     */
    fun asRouting(): Routing<Intent, Pair<CydelixRoutingEnv, User>, Pair<CydelixRoute, User>> = this
}
