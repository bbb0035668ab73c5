/*
 * Builds a periodic Evernote android-job request tagged "SendUnsyncedCompletionsJob" that needs a
 * connected network, replaces any pending request with that tag, and returns the id the library
 * assigns.
 */
package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.common.config.Constants
import com.evernote.android.job.JobRequest

class SendUnsyncedCompletionsJobSchedulerImpl : SendUnsyncedCompletionsJobScheduler {
    override fun schedule(): Int {
        val jobId: Int = JobRequest.Builder("SendUnsyncedCompletionsJob")
                .setPeriodic(Constants.cacheTtlB)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true)
                .build()
                .schedule()
        return jobId
    }
}
