/*
 * Supplies review download tasks by building a DownloadReviewTask from a fixed context, review
 * repository and download counter given at construction.
 */
package com.cydelix.mobile.android.core.domain.download

import android.content.Context
import com.cydelix.mobile.android.core.domain.DownloadCounter
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskFactory
import com.cydelix.mobile.android.core.domain.download.DownloadDataTask
import com.cydelix.mobile.android.core.domain.download.DownloadReviewTask
import com.cydelix.mobile.android.core.domain.download.Review
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository

class DownloadReviewTaskFactoryImpl(
        private val context: Context,
        private val reviewSessionRepository: ReviewRepository,
        private val mediaDownloader: DownloadCounter
) : DownloadDataTaskFactory<Review> {

    /**
     * Each call returns a new task, so tasks are not reused, though they all share the same
     * injected repository and counter.
     */
    override fun create(): DownloadDataTask<Review> {
        return DownloadReviewTask(context, reviewSessionRepository, mediaDownloader)
    }
}
