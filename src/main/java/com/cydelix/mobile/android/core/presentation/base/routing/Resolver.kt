/*
 * Resolves an env asynchronously, reporting to the callback and returning an Async handle.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

interface Resolver<Env : Any> {
    fun resolve(env: Env, callback: Environment.Callback<in Env>): Async
}
