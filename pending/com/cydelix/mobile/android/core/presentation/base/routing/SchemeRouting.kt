package com.cydelix.mobile.android.core.presentation.base.routing

import android.content.Intent
import android.content.IntentFilter
import com.cydelix.mobile.android.core.data.entities.User

abstract class SchemeRouting(page: String) : IntentRouting<Pair<RoutingEnv, User>, Pair<AppRoute, User>>() {
  final override val filter = IntentFilter().apply {
    addDataScheme("langapp")
    addDataAuthority(page, null)
  }

  final override fun active(env: Pair<RoutingEnv, User>): Boolean = active(env.first)

  protected abstract fun active(env: RoutingEnv): Boolean

  /**
   * The intent is ignored; the route depends only on the environment, and the user is passed
   * through unchanged.
   */
  final override fun route(path: Intent, env: Pair<RoutingEnv, User>): Pair<AppRoute, User> = route(env.first) to env.second

  protected abstract fun route(env: RoutingEnv): AppRoute

  fun asRouting(): Routing<Intent, Pair<RoutingEnv, User>, Pair<AppRoute, User>> = this
}
