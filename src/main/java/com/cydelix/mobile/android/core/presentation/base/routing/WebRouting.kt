/*
 * Turns http or https intents for hosts matching *.langapp.example with path /deeplinks/<page>
 * into a route, passing the user through unchanged. Subclasses decide activity and destination
 * from the CydelixRoutingEnv half alone.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import android.content.Intent
import android.content.IntentFilter
import android.os.PatternMatcher
import com.cydelix.mobile.android.core.data.entities.User

abstract class WebRouting(page: String) : IntentRouting<Pair<CydelixRoutingEnv, User>, Pair<CydelixRoute, User>>() {
  final override val filter = IntentFilter().apply {
    addDataScheme("https")
    addDataScheme("http")
    addDataAuthority("*.langapp.example", null)
    // The literal matcher requires an exact path, so page "home" matches /deeplinks/home but not
    // /deeplinks/home/x.
    addDataPath("/deeplinks/${page}", PatternMatcher.PATTERN_LITERAL)
  }

  final override fun active(env: Pair<CydelixRoutingEnv, User>): Boolean = active(env.first)

  protected abstract fun active(env: CydelixRoutingEnv): Boolean

  final override fun route(path: Intent, env: Pair<CydelixRoutingEnv, User>): Pair<CydelixRoute, User> = onRoute(env.first) to env.second

  protected abstract fun onRoute(env: CydelixRoutingEnv): CydelixRoute

  fun asRouting(): Routing<Intent, Pair<CydelixRoutingEnv, User>, Pair<CydelixRoute, User>> = this
}
