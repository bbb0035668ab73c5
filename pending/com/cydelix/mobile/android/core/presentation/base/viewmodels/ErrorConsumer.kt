package com.cydelix.mobile.android.core.presentation.base.viewmodels

import d.a.a_2

import io.reactivex.functions.Consumer

/**
 * Gives the fetch an error handler, so RxJava does not raise OnErrorNotImplementedException.
 */
internal object ErrorConsumer : Consumer<Throwable>{
    override fun accept(e: Throwable) {
        a_2.b(e, "Failed to load statistics")
    }
}
