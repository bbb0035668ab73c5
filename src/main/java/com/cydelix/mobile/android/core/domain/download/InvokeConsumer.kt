/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each accepted value.
 */
package com.cydelix.mobile.android.core.domain.download

import io.reactivex.functions.Consumer

class InvokeConsumer<T>(private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        block(t)
    }
}
