package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import io.reactivex.functions.Consumer

/**
 * Consumer that just delegates to a lambda.
 */
internal class FunctionConsumer(private val action: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * The value is passed through unchanged, including null, since accept takes Any?.
     */
    override fun accept(t: Any?) {
        action(t)
    }
}
