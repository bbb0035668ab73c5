package com.cydelix.mobile.android.core.presentation.utils.rx

import timber.log.Timber
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

/**
 * Handles errors that Rx could not deliver: unwraps undeliverable exceptions, passes
 * likely programming errors to the thread's uncaught exception handler and logs the rest.
 */
object DefaultErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handleError(t)
    }

    fun handleError(t: Throwable) {
        // Unwraps the cause and dispatches again; a wrapper with no cause throws here.
        when (t) {
            is UndeliverableException -> handleError(t.cause!!)
            is NullPointerException,
            is IllegalArgumentException -> {
                // Programming errors go to the thread's uncaught handler so they crash rather than
                // being swallowed.
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, t)
            }
            else -> Timber.e(t, "Undeliverable exception received, not sure what to do")
        }
    }

}
