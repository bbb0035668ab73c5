/*
 * Receives events as an RxJava Consumer and, for finished sessions, branches on the session type
 * of the event's result. Each branch first tracks the session's counts on the calling thread. The
 * lesson and review branches then store the result through a use case whose chain runs on the io
 * scheduler and logs any failure with Timber instead of passing it on. The demo branch stores
 * nothing.
 */
package com.cydelix.mobile.android.core.domain.events;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.data.entities.Include;
import com.cydelix.mobile.android.core.data.entities.Lesson;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler;
import com.cydelix.mobile.android.core.domain.tracking.ActivityTrackingSource;
import com.cydelix.mobile.android.core.domain.tracking.LessonTrackingSource;
import com.cydelix.mobile.android.core.domain.tracking.OnboardingTrackingSource;
import com.cydelix.mobile.android.core.domain.tracking.VocabularyReviewEvents;
import com.cydelix.mobile.android.core.domain.usecases.CompleteLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.CompleteReviewSessionUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetNextLessonUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SendAllUnsyncedCompletionsUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SetCurrentLessonUseCase;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Takes the events of the lesson player. When a session is finished it records what the session
 * produced and tracks it: a lesson is completed (then its completions are sent, the next lesson
 * becomes the current one and review sessions are warmed up), a review session stores its updated
 * vocabulary, and the demo lesson is only tracked.
 */
public class DeepLinkFeature implements Consumer<AppEventType> {
    private final CompleteLessonUseCase completeLessonUseCase;
    private final SendAllUnsyncedCompletionsUseCase sendAllUnsyncedCompletionsUseCase;
    private final CompleteReviewSessionUseCase completeReviewSessionUseCase;
    private final LessonTrackingSource lessonTrackingSource;
    private final ActivityTrackingSource activityTrackingSource;
    private final VocabularyReviewEvents vocabularyReviewEvents;
    private final GetNextLessonUseCase getNextLessonUseCase;
    private final SetCurrentLessonUseCase setCurrentLessonUseCase;
    /**
     * Scheduled only after a lesson has been completed and the next one set.
     */
    private final WarmupReviewSessionsJobScheduler warmupReviewSessionsJobScheduler;
    private final OnboardingTrackingSource onboardingTrackingSource;

    public DeepLinkFeature(CompleteLessonUseCase completeLessonUseCase,
                           SendAllUnsyncedCompletionsUseCase sendAllUnsyncedCompletionsUseCase,
                           CompleteReviewSessionUseCase completeReviewSessionUseCase,
                           LessonTrackingSource lessonTrackingSource,
                           ActivityTrackingSource activityTrackingSource,
                           VocabularyReviewEvents vocabularyReviewEvents,
                           GetNextLessonUseCase getNextLessonUseCase,
                           SetCurrentLessonUseCase setCurrentLessonUseCase,
                           WarmupReviewSessionsJobScheduler warmupReviewSessionsJobScheduler,
                           OnboardingTrackingSource onboardingTrackingSource) {
        this.completeLessonUseCase = completeLessonUseCase;
        this.sendAllUnsyncedCompletionsUseCase = sendAllUnsyncedCompletionsUseCase;
        this.completeReviewSessionUseCase = completeReviewSessionUseCase;
        this.lessonTrackingSource = lessonTrackingSource;
        this.activityTrackingSource = activityTrackingSource;
        this.vocabularyReviewEvents = vocabularyReviewEvents;
        this.getNextLessonUseCase = getNextLessonUseCase;
        this.setCurrentLessonUseCase = setCurrentLessonUseCase;
        this.warmupReviewSessionsJobScheduler = warmupReviewSessionsJobScheduler;
        this.onboardingTrackingSource = onboardingTrackingSource;
    }

    @Override
    public void accept(AppEventType event) {
        // Events in any other state, or with no state, are dropped before the result is read, so
        // only finished events need a result.
        if (event.getState() != LessonEventState.FINISHED) {
            return;
        }
        // Each of the three session types has its own branch.
        switch (event.getResult().getSessionType()) {
            case LESSON:
                lessonFinished(event);
                break;
            case REVIEW:
                reviewFinished(event);
                break;
            case DEMO:
                demoFinished(event);
                break;
        }
    }

    /**
     * The returned Disposable is dropped, hence the lint suppression. Errors of the unsynced
     * completions send are turned into completion, so a failed send doesn't stop the next lesson
     * from becoming current, and mergeWith runs the two side by side. Review sessions are warmed
     * up only when the whole chain completes, so a failure to complete the lesson or to set the
     * next one skips the warm-up and is only logged.
     */
    @SuppressLint("CheckResult")
    private void lessonFinished(AppEventType event) {
        final SessionResult result = event.getResult();
        // Tracking runs before storing, so the lesson is tracked even if its completion later
        // fails. Activity tracking names the activity "lesson" and sends the total, correct and
        // target counts along with the page position.
        lessonTrackingSource.trackLessonFinished(event.getLessonId(), event.getLessonIncludeId(),
                result.getCorrectCount(), event.getLessonTitle());
        activityTrackingSource.trackActivityEndedScored(event.getLessonTitle(), event.getCourseUuid(), "lesson",
                result.getTotalCount(), result.getCorrectCount(), result.getTargetCount(),
                result.getNumberOfPagesInLesson(), result.getPositionInLesson(), result.getSessionLoop());

        // The lesson is rebuilt only from what the event carries, its id, title and include id,
        // with the other fields given fixed values.
        final Lesson lesson = new Lesson(event.getLessonId(), event.getLessonTitle(), null, true, true, false, null,
                new Include(event.getLessonIncludeId()));
        // The completion is stored first; sending it and moving on to the next lesson both need it.
        completeLessonUseCase.complete(event.getCourseUuid(), event.getLastErrorCharacters(), lesson)
                .andThen(sendAllUnsyncedCompletionsUseCase.send()
                        .onErrorComplete()
                        .mergeWith(getNextLessonUseCase.get(event.getLessonIncludeId())
                                .flatMapCompletable(setCurrentLessonUseCase::set)))
                .doOnComplete(warmupReviewSessionsJobScheduler::schedule)
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, e -> Timber.e(e, "Failed to complete the lesson"));
    }

    /**
     * Tracking again comes first and runs on the calling thread. Storing the updated vocabulary
     * for the interaction type runs on io, and a failure there is only logged, with no retry.
     */
    @SuppressLint("CheckResult")
    private void reviewFinished(AppEventType event) {
        final SessionResult result = event.getResult();
        final Statistics statistics = event.getStatistics();
        // Statistics gives the total and due vocabulary counts; the rest comes from the session
        // result.
        vocabularyReviewEvents.reviewFinished(event.getInteractionType(),
                statistics.getTotalVocabularyCount(), statistics.getDueVocabularyCount(),
                result.getTargetCount(), result.getTotalCount(), result.getCorrectCount(),
                result.getPositionInLesson(), result.getSessionLoop());

        completeReviewSessionUseCase.complete(event.getInteractionType(), event.getUpdatedVocabulary())
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, e -> Timber.e(e, "Failed to complete the review session"));
    }

    /**
     * The demo lesson stores nothing: it is only tracked, on the calling thread.
     */
    private void demoFinished(AppEventType event) {
        final SessionResult result = event.getResult();
        onboardingTrackingSource.trackDemoLessonFinished(event.getLessonId(),
                result.getTotalCount(), result.getCorrectCount(), result.getTargetCount(),
                result.getPositionInLesson(), result.getNumberOfPagesInLesson(), result.getSessionLoop());
    }
}
