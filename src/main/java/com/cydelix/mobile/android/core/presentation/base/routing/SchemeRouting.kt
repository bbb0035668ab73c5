/*
 * Turns intents whose data uses the "langapp" scheme with the page as host into a route, passing
 * the user through unchanged. Subclasses see only the CydelixRoutingEnv half of the pair.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import android.content.Intent
import android.content.IntentFilter
import com.cydelix.mobile.android.core.data.entities.User

abstract class SchemeRouting(page: String) : IntentRouting<Pair<CydelixRoutingEnv, User>, Pair<CydelixRoute, User>>() {
  final override val filter = IntentFilter().apply {
    addDataScheme("langapp")
    // A null port leaves the port open, so only the scheme and host must match.
    addDataAuthority(page, null)
  }

  final override fun active(env: Pair<CydelixRoutingEnv, User>): Boolean = active(env.first)

  protected abstract fun active(env: CydelixRoutingEnv): Boolean

  final override fun route(path: Intent, env: Pair<CydelixRoutingEnv, User>): Pair<CydelixRoute, User> = onRoute(env.first) to env.second

  protected abstract fun onRoute(env: CydelixRoutingEnv): CydelixRoute

  fun asRouting(): Routing<Intent, Pair<CydelixRoutingEnv, User>, Pair<CydelixRoute, User>> = this
}
