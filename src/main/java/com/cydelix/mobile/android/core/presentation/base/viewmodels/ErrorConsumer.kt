/*
 * Logs each error from a statistics subscription through Timber at error level, with the throwable
 * attached.
 */
package com.cydelix.mobile.android.core.presentation.base.viewmodels

import timber.log.Timber

import io.reactivex.functions.Consumer

internal object ErrorConsumer : Consumer<Throwable>{
    override fun accept(e: Throwable) {
        Timber.e(e, "Failed to load statistics")
    }
}
