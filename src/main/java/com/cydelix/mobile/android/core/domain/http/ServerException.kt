package com.cydelix.mobile.android.core.domain.http

import com.cydelix.mobile.android.core.data.entities.Error

/**
 * A failed call to the backend: an HTTP error status with the error body it sent, or a failure of
 * the network itself.
 */
sealed class ServerException(cause: Throwable) : Exception(cause) {

    /**
     * code is the HTTP status; cause keeps the exception it came from.
     */
    class HttpError(val code: Int, val error: Error, cause: Throwable) : ServerException(cause)

    class Network(cause: Throwable) : ServerException(cause)
}
