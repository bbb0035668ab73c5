package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

/**
 * Sends the lesson completions that the backend does not have yet.
 */
interface SendAllUnsyncedCompletionsUseCase {
    /**
     * Can be called again; completions left unsynced by a failure are sent on the next call.
     */
    fun send(): Completable
}
