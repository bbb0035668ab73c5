/*
 * Adapts an RxJava Maybe to the Resolver callback: subclasses supply maybe(env), and its value or
 * error goes to the callback.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import io.reactivex.Maybe
import io.reactivex.MaybeSource

abstract class MaybeResolver<Env : Any> : Resolver<Env> {
    final override fun resolve(env: Env, callback: Environment.Callback<in Env>): DisposableAsync {
        // An empty Maybe keeps the environment unchanged
        val disposable = Maybe.wrap(maybe(env)).subscribe(
            { callback.on(it) },
            { callback.on(it) },
            { callback.on(env) }
        )
        // Wrapping the subscription lets the caller cancel the pending resolution.
        return DisposableAsync(disposable)
    }

    protected abstract fun maybe(env: Env): MaybeSource<Env>
}
