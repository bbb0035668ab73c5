package com.cydelix.mobile.android.core.presentation.base.routing

/**
 * Represents an asynchronous operation
 */
interface Async {
    /**
     * Cancels an asynchronous operation.
     */
    fun abort()
}
