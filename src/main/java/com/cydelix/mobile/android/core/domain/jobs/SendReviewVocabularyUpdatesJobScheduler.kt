/*
 * Schedules the vocabulary update job and returns the scheduled request's id.
 */
package com.cydelix.mobile.android.core.domain.jobs

interface SendReviewVocabularyUpdatesJobScheduler {
    fun schedule() : Int
}
