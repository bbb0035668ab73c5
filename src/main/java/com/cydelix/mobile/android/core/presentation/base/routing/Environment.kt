/*
 * Routes a path after refining the environment through an ordered chain of resolvers. Starting
 * from the initial value, the next resolver is asked only while the routing reports itself
 * inactive. Once it is active, or no resolvers remain, the route is built from the latest
 * environment. An atomic slot holds the pending resolver's Async and flips to Ended on the first
 * result, error or abort, so the callback fires at most once.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import java.util.concurrent.atomic.AtomicReference

class Environment<Env : Any>(private val initial: Env, private vararg val resolver: Resolver<Env>) {

    internal fun <Path, Route : Any> route(
        path: Path,
        routing: Routing<Path, Env, Route>,
        callback: Router.Callback<Route>
    ): Async = RouteState(routing, path, callback)

    interface Callback<in Env : Any> {
        fun on(env: Env)

        fun on(error: Throwable)
    }

    private object Ended : Async {
        override fun abort() = Unit
    }

    // Passes the environment through the resolvers until the routing becomes active,
    // then delivers the route (or the first error) to the callback exactly once.
    private inner class RouteState<Path, Route : Any>(
        private val routing: Routing<Path, Env, Route>,
        private val path: Path,
        private val callback: Router.Callback<Route>
    ) : AtomicReference<Async>(Unrouted), Async {

        /**
         * Declared before init so the iterator exists when the constructor starts resolving; each
         * RouteState walks the resolvers once.
         */
        private val resolvers = this@Environment.resolver.iterator()

        init {
            resolve(initial)
        }

        private fun resolve(env: Env) {
            try {
                when {
                    !routing.active(env) && resolvers.hasNext() -> {
                        // Ended coming back means the route already finished or was aborted while
                        // the resolver ran, so the resolver's Async just stored is aborted at
                        // once.
                        if (Ended == getAndSet(resolvers.next().resolve(env, ResolveNextCallback()))) abort()
                    }
                    else -> route(routing.route(path, env))
                }
            } catch (e: Throwable) {
                // Failures from active, route or a resolver are delivered as the error.
                raise(e)
            }
        }

        private fun route(route: Route) {
            if (getAndSet(Ended) != Ended)
                callback.on(route)
        }

        private fun raise(error: Throwable) {
            if (getAndSet(Ended) != Ended)
                callback.on(error)
        }

        override fun abort() {
            // Aborts whatever is pending, such as a running resolver, and blocks any later
            // delivery.
            getAndSet(Ended).abort()
        }

        // Only the first result reported by a resolver is taken.
        private inner class ResolveNextCallback : AtomicReference<Any>(), Callback<Env> {

            override fun on(env: Env) {
                if (compareAndSet(null, env))
                    resolve(env)
            }

            override fun on(error: Throwable) {
                if (compareAndSet(null, error))
                    raise(error)
            }
        }
    }
}
