/*
 * Schedules the vocabulary update job to repeat every CACHE_TTL, and only when the network is
 * connected.
 */
package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.common.config.CACHE_TTL
import com.evernote.android.job.JobRequest

class SendReviewVocabularyUpdatesJobSchedulerImpl : SendReviewVocabularyUpdatesJobScheduler {
    override fun schedule(): Int {
        // The literal matches SendReviewVocabularyUpdatesJob.TAG, so keep the two in step.
        // setUpdateCurrent replaces a pending request with this tag rather than adding another.
        return JobRequest.Builder("SendReviewVocabularyUpdatesJob")
                .setPeriodic(CACHE_TTL)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .setRequirementsEnforced(true)
                .build()
                .schedule()
    }

}
