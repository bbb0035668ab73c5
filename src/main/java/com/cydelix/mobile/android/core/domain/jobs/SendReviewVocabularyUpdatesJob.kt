/*
 * Background job that starts sending review vocabulary updates through the shared
 * sendVocabularyUpdates helper.
 */
package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.domain.usecases.UpdateReviewVocabularyUseCase
import com.evernote.android.job.Job

class SendReviewVocabularyUpdatesJob(private val updateReviewVocabularyUseCase: UpdateReviewVocabularyUseCase): Job() {

    override fun onRunJob(params: Params): Result {
        sendVocabularyUpdates(updateReviewVocabularyUseCase)
        // The helper only subscribes on the IO scheduler, so SUCCESS is returned before the send
        // finishes, even if it fails.
        return Result.SUCCESS
    }

    companion object{
        const val TAG = "SendReviewVocabularyUpdatesJob"

    }

}
