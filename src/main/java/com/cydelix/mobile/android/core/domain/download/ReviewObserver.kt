package com.cydelix.mobile.android.core.domain.download

/**
 * Runs the review downloads, one task per [Review].
 */
class ReviewObserver(
    taskFactory: DownloadDataTaskFactory<in Review>
) : TaskFactoryDownloadManager<Review, Review>(taskFactory) {

    /**
     * Review is a data class, so equal fields share one task.
     */
    override fun createKey(locale: String, learnLanguageAlpha3: String, uuid: String, model: Review): Review = model
}
