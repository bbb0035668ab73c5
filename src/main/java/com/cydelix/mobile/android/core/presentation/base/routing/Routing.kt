/*
 * Defines the generic Routing contract plus adapters that turn callback-based Router results into
 * RxJava Singles and a MaybeSource into a Resolver.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import io.reactivex.MaybeSource
import io.reactivex.Single

interface Routing<in Path, in Env : Any, out Route : Any> {

  fun route(path: Path, env: Env): Route

  fun has(path: Path): Boolean
  fun active(env: Env): Boolean

}

/**
 * Wraps a callback-based Router.route call in a Single, so the route or error from the callback
 * completes the Single.
 */
fun <Path, Route : Any> Router<Path, *, Route>.singleRoute(path: Path): Single<Route> =
    Single.create { em ->
        val abort = route(
            path,
            object : Router.Callback<Route> {
                override fun on(route: Route) = em.onSuccess(route)

                override fun on(error: Throwable) = em.onError(error)
            }
        )
        // Disposing the subscription aborts the pending route
        em.setCancellable(abort::abort)
    }

/**
 * The returned Resolver hands back this same source from maybe() for every env and ignores the env
 * it is given.
 */
fun <Env : Any> MaybeSource<Env>.asEnvResolver(): Resolver<Env> = object : MaybeResolver<Env>() {
    override fun maybe(env: Env) = this@asEnvResolver
}
