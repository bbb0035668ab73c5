package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.data.entities.alphabet.UserCompletion
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonContextType
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinish
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinishContext
import com.cydelix.mobile.android.core.domain.usecases.SendAllUnsyncedCompletionsUseCase
import d.a.a_2

/**
 * Fire-and-forget: the subscription is not kept or disposed, so the caller returns before sending
 * finishes and failures are only logged, never rethrown.
 */
internal fun completeUnsyncedLessons(sendAllUnsyncedCompletionsUseCase: SendAllUnsyncedCompletionsUseCase) {
    sendAllUnsyncedCompletionsUseCase.send()
            .a(io.reactivex.j.a_2.b())
            .subscribe({ a_2.b("Finish sending completions to backend") },
                    { throwable -> a_2.b(throwable, "Failed to sync completions") })
}

/**
 * Every completion maps to a lesson-type context keyed by its learning object id, keeping its
 * completed flag.
 */
fun UserCompletion.asLessonFinish(): LessonFinish = LessonFinish(LessonFinishContext(LessonContextType.LESSON, learningObjectId), completed)
