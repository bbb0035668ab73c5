/*
 * Background job that hands the sending of unsynced lesson completions to the
 * completeUnsyncedLessons helper.
 */
package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.domain.usecases.SendAllUnsyncedCompletionsUseCase
import com.evernote.android.job.Job

class SendUnsyncedCompletionsJob(
        private val sendAllUnsyncedCompletionsUseCase: SendAllUnsyncedCompletionsUseCase
): Job() {

    companion object {
        const val TAG = "SendUnsyncedCompletionsJob"
    }

    override fun onRunJob(params: Params): Result {
        // SUCCESS is returned whatever happens inside the helper, so a failed send is not reported
        // back to the job.
        completeUnsyncedLessons(sendAllUnsyncedCompletionsUseCase)
        return Result.SUCCESS
    }
}
