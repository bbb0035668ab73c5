package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.completion.local.CompletionsLocalStorage
import com.cydelix.mobile.android.core.data.lesson.net.LessonService
import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler
import com.cydelix.mobile.android.core.domain.jobs.asLessonFinish
import io.reactivex.Completable

/**
 * Each completion is marked synced once the backend took it; one that fails stays unsynced for
 * the next run, and the others are still sent. Review sessions are warmed up again afterwards.
 */
class SendAllUnsyncedCompletionsUseCaseImpl(
    private val warmupReviewSessionsJobScheduler: WarmupReviewSessionsJobScheduler,
    private val completionsLocalStorage: CompletionsLocalStorage,
    private val lessonService: LessonService
) : SendAllUnsyncedCompletionsUseCase {

    /**
     * With delayErrors true, one failed send does not cancel the others, and the error comes after
     * all have finished. A completion is marked synced only after its request completed. The
     * warm-up is scheduled only when every send succeeded, since doOnComplete skips errors.
     */
    override fun send(): Completable =
        completionsLocalStorage.getUnsyncedCompletions()
            .flatMapCompletable({ completion ->
                lessonService.completeLesson(
                    completion.locale,
                    completion.learnLanguageAlpha3,
                    completion.uuid,
                    completion.lessonIncludeUuid,
                    completion.asLessonFinish()
                ).doOnComplete { completionsLocalStorage.updateCompletion(completion.copy(isSyncedWithBackend = true)) }
            }, true)
            .doOnComplete { warmupReviewSessionsJobScheduler.scheduleNow() }
}
