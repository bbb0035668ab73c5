/*
 * Adapts an RxJava Disposable to Async, so aborting disposes it.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import io.reactivex.disposables.Disposable

class DisposableAsync(private val disposable: Disposable) : Async {
    override fun abort() = disposable.dispose()
}
