/*
 * Helpers for syncing lesson completions: one fires the send use case and only logs the outcome,
 * the other turns a stored user completion into the lesson-finish form.
 */
package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.data.entities.alphabet.UserCompletion
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonContextType
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinish
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinishContext
import com.cydelix.mobile.android.core.domain.usecases.SendAllUnsyncedCompletionsUseCase
import timber.log.Timber

/**
 * Returns without waiting for the send to finish; success and failure are only logged, with both
 * callbacks delivered on the IO scheduler.
 */
internal fun completeUnsyncedLessons(sendAllUnsyncedCompletionsUseCase: SendAllUnsyncedCompletionsUseCase) {
    sendAllUnsyncedCompletionsUseCase.send()
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ Timber.i("Finish sending completions to backend") },
                    { throwable -> Timber.e(throwable, "Failed to sync completions") })
}

fun UserCompletion.asLessonFinish(): LessonFinish = LessonFinish(LessonFinishContext(LessonContextType.LESSON, lessonUuid), createdAt)
