/*
 * Defines the job that asks a use case to download the next review session, and companion helpers
 * that build its request. The scheduler combines buildJob with prepareSchedule for the periodic
 * form, or with an exact delay for a one-off run. The same tag string is used to build and to
 * cancel.
 */
package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.common.config.Constants
import com.cydelix.mobile.android.core.domain.usecases.AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import timber.log.Timber

/**
 * Job definition that will _warm up_ review sessions.
 */
class WarmupReviewSessionsJob(private val warmupReviewSessionsJobScheduler: WarmupReviewSessionsJobScheduler,
                              private val automaticDownloadNextReviewSessionBasedOnNetworkUseCase: AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase) : Job() {

    override fun onRunJob(params: Params): Result {
        // An exact run comes from a one-off request that replaced the periodic one under the same
        // tag, so the periodic schedule has to be set up again.
        if (params.isExact()) {
            warmupReviewSessionsJobScheduler.schedule()
        }

        automaticDownloadNextReviewSessionBasedOnNetworkUseCase.get()
                .subscribe({ /* nothing to do */ },
                        { e: Throwable -> Timber.e(e, "failed downloading the next review") })

        // Reports success once the download is subscribed to, whatever its outcome.
        return Result.SUCCESS
    }

    companion object {

        internal fun buildJob(): JobRequest.Builder {
            return JobRequest.Builder("WarmupReviewSessionsJob")
                    .setUpdateCurrent(true)
        }

        internal fun prepareSchedule(builder: JobRequest.Builder, enforced: Boolean): JobRequest.Builder {
            return builder.setPeriodic(Constants.cacheTtlC, JobRequest.MIN_FLEX)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setRequirementsEnforced(enforced)
        }

        @JvmStatic
        fun unschedule() {
            JobManager.instance().cancelAllForTag("WarmupReviewSessionsJob")
        }
    }
}
