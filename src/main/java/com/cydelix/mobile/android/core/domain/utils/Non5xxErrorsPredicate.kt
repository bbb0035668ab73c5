package com.cydelix.mobile.android.core.domain.utils

import com.cydelix.mobile.android.core.domain.http.ServerException
import io.reactivex.functions.Predicate

/**
 * Accepts every error but a server error (an HTTP status of 500 to 599).
 */
class Non5xxErrorsPredicate : Predicate<Throwable> {
    /**
     * Non-HTTP errors and 4xx pass; for example, code 503 gives false and 404 gives true.
     */
    override fun test(t: Throwable): Boolean = !(t is ServerException.HttpError && t.code in 500..599)
}
