package com.cydelix.mobile.android.core.presentation.base.routing

/**
 * The Async of a request that has nothing left to abort: the route was already delivered, or no
 * resolver has started yet.
 */
object Unrouted : Async {
    /**
     * There is nothing to cancel, so abort may be called any number of times.
     */
    override fun abort() = Unit
}
