package com.cydelix.mobile.android.core.presentation.base.models

import com.cydelix.mobile.android.core.domain.http.ServerException
import com.cydelix.mobile.android.da.R
import java.io.IOException

/**
 * An error as a screen shows it: a literal message or, when that is empty, the string resource
 * [messageId], and the action that retries what failed.
 */
data class UiError(
    val message: String,
    val messageId: Int,
    val retryAction: () -> Unit
) {

    companion object Factory {

        /**
         * No error; screens compare against this instance.
         */
        @JvmField
        val NONE = UiError("", 0) {}

        /**
         * A failed network call reads as no connection, any other failure as the generic error.
         */
        @JvmStatic
        fun fromThrowable(throwable: Throwable, retryAction: () -> Unit): UiError =
            when (throwable) {
                is ServerException.Network, is IOException -> UiError("", R.string.no_connection_error_message, retryAction)
                else -> UiError("", R.string.generic_error_message, retryAction)
            }

        /**
         * The error of [fromThrowable], with nothing to retry.
         */
        @JvmStatic
        fun from(throwable: Throwable): UiError = fromThrowable(throwable) {}
    }
}
