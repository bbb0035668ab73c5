package com.cydelix.mobile.android.core.domain.jobs

/**
 * Schedules a background job to send unsynced lesson completions
 */
interface SendUnsyncedCompletionsJobScheduler {
    /**
     * Returns the id of the scheduled job request.
     */
    fun schedule(): Int
}
