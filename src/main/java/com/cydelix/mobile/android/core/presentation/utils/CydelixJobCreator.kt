/*
 * Builds scheduled background jobs by tag for the job scheduling library, taking each instance
 * from the matching injected Provider when that tag is requested.
 */
package com.cydelix.mobile.android.core.presentation.utils

import com.cydelix.mobile.android.core.domain.jobs.SendReviewVocabularyUpdatesJob
import com.cydelix.mobile.android.core.domain.jobs.SendUnsyncedCompletionsJob
import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJob
import com.cydelix.mobile.android.core.presentation.notification.ReminderJob
import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import javax.inject.Provider

/**
 * Create a Job based on the tag.
 */
class CydelixJobCreator(
    private val notificationJob: Provider<ReminderJob>,
    private val sendUnsyncedCompletionsJob: Provider<SendUnsyncedCompletionsJob>,
    private val sendReviewVocabularyUpdatesJob: Provider<SendReviewVocabularyUpdatesJob>,
    private val warmupReviewSessionsJob: Provider<WarmupReviewSessionsJob>,
) : JobCreator {

    /**
     * Returns null for any unrecognized tag, which is how a JobCreator reports that it cannot
     * build a job. A tag must match one of these strings exactly, so changing a job's tag without
     * updating this mapping stops that job from being created.
     */
    override fun create(tag: String): Job? {
        // The "NotificationJob" tag maps to ReminderJob.
        return when (tag) {
            "NotificationJob" -> notificationJob.get()
            "SendUnsyncedCompletionsJob" -> sendUnsyncedCompletionsJob.get()
            "SendReviewVocabularyUpdatesJob" -> sendReviewVocabularyUpdatesJob.get()
            "WarmupReviewSessionsJob" -> warmupReviewSessionsJob.get()

            else -> null
        }
    }
}
