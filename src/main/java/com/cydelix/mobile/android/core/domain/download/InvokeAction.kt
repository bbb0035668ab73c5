/*
 * Adapts a Kotlin lambda to an RxJava Action, running it on run.
 */
package com.cydelix.mobile.android.core.domain.download

import io.reactivex.functions.Action

class InvokeAction(private val block: () -> Unit) : Action {
    override fun run() {
        block()
    }
}
