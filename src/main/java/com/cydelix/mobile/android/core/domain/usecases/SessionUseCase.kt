package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

/**
 * Keeps the session of the logged-in account, whose keys sign the requests.
 */
interface SessionUseCase {
    /**
     * Asks the backend for a new session for the stored auth and keeps it.
     */
    fun refresh(): Completable
}
