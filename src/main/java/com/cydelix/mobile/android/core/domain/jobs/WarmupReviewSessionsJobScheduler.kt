package com.cydelix.mobile.android.core.domain.jobs

/**
 * Schedules the background job that warms up review sessions.
 */
interface WarmupReviewSessionsJobScheduler {
    fun schedule()

    fun scheduleNow()

    /**
     * The default goes straight to the job, so implementations need not override it.
     */
    fun cancel() = WarmupReviewSessionsJob.unschedule()
}
