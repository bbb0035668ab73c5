/*
 * Reads the current download mode once and schedules the warm-up job either periodically or as a
 * single run about one second later. If the stream completes without a value, MANUAL is used.
 */
package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.domain.models.DownloadMode
import com.f2prateek.rx.preferences2.Preference
import timber.log.Timber

class WarmupReviewSessionsJobSchedulerImpl(private val contentDownloadPreference: Preference<DownloadMode>) : WarmupReviewSessionsJobScheduler {
    override fun schedule() {
        contentDownloadPreference.asObservable()
                .first(DownloadMode.MANUAL)
                .subscribe(
                        { x: DownloadMode ->
                            val builder = WarmupReviewSessionsJob.buildJob()
                            // Only AUTOMATIC_MOBILE turns enforcement off, so the
                            // connected-network requirement need not hold; MANUAL or any other
                            // mode keeps it enforced.
                            val enforced = x !== DownloadMode.AUTOMATIC_MOBILE
                            WarmupReviewSessionsJob.prepareSchedule(builder, enforced)
                                    .build()
                                    .scheduleAsync()
                        },
                        { error: Throwable? -> Timber.e(error, "failed preparing to schedule the job") })
    }

    override fun scheduleNow() {
        contentDownloadPreference.asObservable()
                .first(DownloadMode.MANUAL)
                .subscribe(
                        {
                            val builder = WarmupReviewSessionsJob.buildJob()
                            // setExact takes milliseconds, so the job runs once about 1000 ms from
                            // now; when it runs, it restores the periodic schedule.
                            builder.setExact(1000)
                                    .build()
                                    .scheduleAsync()
                        },
                        { error: Throwable? -> Timber.e(error, "failed preparing to schedule the job") })
    }
}
