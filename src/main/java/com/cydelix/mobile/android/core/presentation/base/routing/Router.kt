package com.cydelix.mobile.android.core.presentation.base.routing

/**
 * Routings are tried in the order given; the first whose has() matches the path wins, even if a
 * later one also matches.
 */
class Router<Path, Env : Any, Route : Any>(
    val default: Route,
    private val env: Environment<Env>,
    private vararg val routing: Routing<Path, Env, Route>
) {
  var onError: (Throwable) -> Unit = {}

  // Falls back to the default route when no routing handles the path or the environment yields nothing.
  fun route(path: Path, callback: Callback<Route>): Async =
      routing.find { it.has(path) }?.let { match ->
        env.route(path, match, callback)
      } ?: run {
        // The default route is delivered synchronously, before Unrouted is returned to the caller.
        callback.on(default)
        Unrouted
      }

  interface Callback<in Route : Any> {
    fun on(route: Route)
    fun on(error: Throwable)
  }
}
