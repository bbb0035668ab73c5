package com.cydelix.mobile.android.core.presentation.base.routing

/**
 * Path and Env are only consumed and Route only produced, so the variance annotations allow
 * narrower implementations.
 */
interface Routing<in Path, in Env : Any, out Route : Any> {

  fun route(path: Path, env: Env): Route

  fun has(path: Path): Boolean
  fun active(env: Env): Boolean

}
