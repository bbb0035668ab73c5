/*
 * Records lesson-player analytics events: each public method builds a named event, adds fields to
 * it and hands it to the injected Tracker on RxJava's io scheduler. The trainer-level methods pass
 * the event through TrainerEventMapper, which adds lesson, item and trainer context from its
 * captured arguments. A second map step then adds the fields specific to that interaction. The
 * lesson-level methods put their fields directly on the event before trackEvent. The inherited
 * createEvent and trackEvent supply the event and its reactive source, and each call's Disposable
 * is dropped, so the calls are fire-and-forget and any error in the chain goes to an empty
 * consumer.
 */
package com.cydelix.mobile.android.core.lessonplayer.tracking;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.tracking.TrackingEventBase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * Implements LessonTracker on top of TrackingEventBase; each call builds its event independently
 * of earlier calls and keeps no state between them.
 */
public class TrainerEventTracker extends TrackingEventBase implements LessonTracker {

    /**
     * Final destination of every event built here; tracker::track runs on an io thread after all
     * map steps have finished.
     */
    private final Tracker tracker;

    protected TrainerEventTracker(LanguageCombinationUseCase sessionRepository,
                                  AuthService authRepository,
                                  Tracker tracker,
                                  UserAgentBuilder schedulerProvider,
                                  DeviceIdentifier errorHandler,
                                  Clock logger) {
        // The five other collaborators go to the base class in this order; tracker is not passed
        // up and is kept for the subscribe calls below.
        super(sessionRepository, authRepository, schedulerProvider, errorHandler, logger);
        this.tracker = tracker;
    }

    @Override
    protected int getEventType() {
        // Constant, the same whichever of the track methods is called.
        return 10;
    }

    @Override
    @SuppressLint("CheckResult")
    public void trackAttempted(String title,
                               String contentUuid,
                               String lessonUuid,
                               LessonPayload lesson,
                               TrainerItem2 trainerItem,
                               Exercise trainer,
                               String trainerShown,
                               String lessonContext,
                               int trainerPosition,
                               int trainerCount,
                               String attemptText,
                               String targetText,
                               int attemptNumber,
                               boolean solved,
                               boolean strictTypoMode,
                               String errorClass,
                               String lastDictationId) {

        // The mapper runs first, then the attempt fields are written. Because subscribeOn and
        // observeOn both use io, the mapping and tracker.track run off the caller's thread, and
        // the method returns before the event is sent. Example: strictTypoMode false, solved true
        // and lastDictationId null give typo_mode loose, attempt_result solved and has_dictation
        // 0.
        trackEvent(createEvent("lesson:trainer_item:attempted"))
                .map(new TrainerEventMapper(
                        title,
                        contentUuid,
                        lessonUuid,
                        lesson,
                        trainerItem,
                        trainer,
                        trainerShown,
                        lessonContext,
                        trainerPosition,
                        trainerCount))
                .map(event -> event.put("typo_mode", strictTypoMode ? "strict" : "loose")
                        .put("error_class", errorClass)
                        .put("last_dictation_id", lastDictationId)
                        .put("has_dictation", lastDictationId != null ? 1 : 0)
                        .put("target_text", targetText)
                        .put("attempt_text", attemptText)
                        .put("attempt_result", solved ? "solved" : "unsolved")
                        .put("attempt_number", attemptNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tracker::track, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void trackSpeechAttempted(String title,
                                     String contentUuid,
                                     String lessonUuid,
                                     LessonPayload lesson,
                                     TrainerItem2 trainerItem,
                                     Exercise trainer,
                                     String trainerShown,
                                     String lessonContext,
                                     int trainerPosition,
                                     int trainerCount,
                                     String engineName,
                                     int confidenceScore,
                                     String alternativeResults,
                                     String resultsScores,
                                     String engineParameters,
                                     String attemptText,
                                     String targetText,
                                     int attemptNumber,
                                     boolean solved) {

        // Same pipeline as trackAttempted under a different event name; the speech-engine fields
        // take the place of the typo and dictation fields, and confidenceScore is written as given
        // with no range check.
        trackEvent(createEvent("lesson:trainer_item:attempted:speech"))
                .map(new TrainerEventMapper(
                        title,
                        contentUuid,
                        lessonUuid,
                        lesson,
                        trainerItem,
                        trainer,
                        trainerShown,
                        lessonContext,
                        trainerPosition,
                        trainerCount))
                .map(event -> event.put("engine_name", engineName)
                        .put("confidence_score", confidenceScore)
                        .put("alternative_results", alternativeResults)
                        .put("results_scores", resultsScores)
                        .put("engine_parameters", engineParameters)
                        .put("target_text", targetText)
                        .put("attempt_text", attemptText)
                        .put("attempt_result", solved ? "solved" : "unsolved")
                        .put("attempt_number", attemptNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tracker::track, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void trackInteracted(String title,
                                String contentUuid,
                                String lessonUuid,
                                LessonPayload lesson,
                                TrainerItem2 trainerItem,
                                Exercise trainer,
                                String trainerShown,
                                String lessonContext,
                                int trainerPosition,
                                int trainerCount,
                                String vocabularyName,
                                String vocabularyTranslation,
                                String userInteraction) {

        // The interaction fields are written after the mapper's. When trainerItem is not null, its
        // vocabulary_name and vocabulary_translation are therefore followed by this call's values
        // for the same keys.
        trackEvent(createEvent("lesson:trainer_item:interacted"))
                .map(new TrainerEventMapper(
                        title,
                        contentUuid,
                        lessonUuid,
                        lesson,
                        trainerItem,
                        trainer,
                        trainerShown,
                        lessonContext,
                        trainerPosition,
                        trainerCount))
                .map(event -> event.put("user_interaction", userInteraction)
                        .put("vocabulary_name", vocabularyName)
                        .put("vocabulary_translation", vocabularyTranslation))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tracker::track, Functions.emptyConsumer());
    }


    @Override
    @SuppressLint("CheckResult")
    public void trackDictated(String title,
                              String contentUuid,
                              String lessonUuid,
                              LessonPayload lesson,
                              TrainerItem2 trainerItem,
                              Exercise trainer,
                              String trainerShown,
                              String lessonContext,
                              int trainerPosition,
                              int trainerCount,
                              String vocabularyName,
                              String vocabularyTranslation,
                              String targetText,
                              String dictatedText,
                              int dictationAttemptNumber,
                              String dictationId) {

        // After the mapper, the vocabulary fields are written again. lesson_uuid is also written
        // here, even when lesson is null and the mapper skipped it. engine_name is always the
        // fixed string AndroidSpeechRecognizer, not a parameter.
        trackEvent(createEvent("lesson:trainer_item:dictated"))
                .map(new TrainerEventMapper(
                        title,
                        contentUuid,
                        lessonUuid,
                        lesson,
                        trainerItem,
                        trainer,
                        trainerShown,
                        lessonContext,
                        trainerPosition,
                        trainerCount))
                .map(event -> event.put("vocabulary_name", vocabularyName)
                        .put("vocabulary_translation", vocabularyTranslation)
                        .put("target_text", targetText)
                        .put("dictated_text", dictatedText)
                        .put("dictation_attempt_number", dictationAttemptNumber)
                        .put("dictation_id", dictationId)
                        .put("lesson_uuid", lessonUuid)
                        .put("engine_name", "AndroidSpeechRecognizer"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tracker::track, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void trackLessonStarted(String courseTitle,
                                   String courseUuid,
                                   String courseOverviewUuid,
                                   String lessonUuid,
                                   String contentUuid,
                                   int lessonPosition,
                                   int numberOfLessons) {

        // Lesson-level events skip TrainerEventMapper: every field is put on the event before
        // trackEvent. lessonPosition is stored as position_in_course exactly as passed, with no
        // 1-based adjustment.
        trackEvent(createEvent("lesson:started")
                .put("course_title", courseTitle)
                .put("course_uuid", courseUuid)
                .put("course_overview_uuid", courseOverviewUuid)
                .put("position_in_course", lessonPosition)
                .put("number_of_lessons_in_course", numberOfLessons)
                .put("lesson_uuid", lessonUuid)
                .put("content_uuid", contentUuid))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tracker::track, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void trackLessonRestarted(String courseTitle,
                                     String courseUuid,
                                     String courseOverviewUuid,
                                     String lessonUuid,
                                     String contentUuid,
                                     int lessonPostion,
                                     int numberOfLessons) {
        // Same field set and pipeline as trackLessonStarted; only the event name differs.
        trackEvent(createEvent("lesson:restarted")
                .put("course_title", courseTitle)
                .put("course_uuid", courseUuid)
                .put("course_overview_uuid", courseOverviewUuid)
                .put("position_in_course", lessonPostion)
                .put("number_of_lessons_in_course", numberOfLessons)
                .put("lesson_uuid", lessonUuid)
                .put("content_uuid", contentUuid))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(tracker::track, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void trackLessonCompleted(String cmscontentUuid, String lessonUuid) {
        // If either identifier is null or empty, no event is created or sent and nothing signals
        // the caller.
        if (!StringUtils.isNullOrEmpty(cmscontentUuid) && !StringUtils.isNullOrEmpty(lessonUuid)) {
            trackEvent(createEvent("lesson:completed")
                    .put("content_uuid", cmscontentUuid)
                    .put("lesson_uuid", lessonUuid))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(tracker::track, Functions.emptyConsumer());
        }
    }

    /**
     * Each trainer-level call builds a new mapper holding its ten context arguments. apply
     * delegates to buildEvent, so the same context fields are added for attempted, speech,
     * interacted and dictated events.
     */
    private class TrainerEventMapper implements Function<Event, Event> {

        private final String title;
        private final String contentUuid;
        private final String lessonUuid;
        private final LessonPayload lesson;
        private final TrainerItem2 trainerItem;
        /**
         * Always written as trainer_shown, and reused as trainer_type when trainer is null.
         */
        private final String trainerShown;
        private final String lessonContext;
        private final Exercise trainer;
        private final int trainerPosition;
        private final int trainerCount;

        @Override
        public Event apply(Event o) throws Exception {
            return buildEvent(o);
        }

        TrainerEventMapper(String title,
                           String contentUuid,
                           String lessonUuid,
                           LessonPayload lesson,
                           TrainerItem2 trainerItem,
                           Exercise trainer,
                           String trainerShown,
                           String lessonContext,
                           int trainerPosition,
                           int trainerCount) {

            this.title = title;
            this.contentUuid = contentUuid;
            this.lessonUuid = lessonUuid;
            this.lesson = lesson;
            this.trainerItem = trainerItem;
            this.trainerShown = trainerShown;
            this.lessonContext = lessonContext;
            this.trainer = trainer;
            this.trainerPosition = trainerPosition;
            this.trainerCount = trainerCount;
        }

        public Event buildEvent(Event event) throws Exception {

            // Both counters are local, so repeated apply calls on one mapper recompute them from
            // zero.
            int trainerItemCount = 0;
            int trainerItemPosition = 0;

            // lesson is only a presence check. The values written come from the title, contentUuid
            // and lessonUuid arguments, not from the payload.
            if (lesson != null) {
                event = event.put("title", title)
                        .put("content_uuid", contentUuid)
                        .put("lesson_uuid", lessonUuid);
            }

            if (trainerItem != null) {

                event = event.put("trainer_item_uuid", trainerItem.getUuid())
                        .put("vocabulary_name", trainerItem.getLearningText())
                        .put("vocabulary_translation", trainerItem.getReferenceText());

                // Item types other than WORD, PHRASE and TASK fall through without adding a
                // trainer_item_type key.
                switch (trainerItem.getType()) {
                    case WORD:
                        event = event.put("trainer_item_type", "word");
                        break;
                    case PHRASE:
                        event = event.put("trainer_item_type", "phrase");
                        break;
                    case TASK:
                        event = event.put("trainer_item_type", "task");
                        break;
                }
            }

            // Written whichever of lesson, trainerItem and trainer are null, so every trainer
            // event carries these two keys.
            event = event.put("trainer_shown", trainerShown)
                    .put("lesson_context", lessonContext);

            if (trainer != null) {

                // trainer_position_in_lesson and number_of_trainers_in_lesson are the caller's
                // values as given; only the item position below is computed here.
                event = event.put("translation_mode", getTranslationMode())
                        .put("trainer_type", getTrainerType())
                        .put("interaction_mode", trainer.getMode().name().toLowerCase())
                        .put("trainer_position_in_lesson", trainerPosition)
                        .put("number_of_trainers_in_lesson", trainerCount);

                if (trainerItem != null) {

                    // Walks every group's items in order and counts all of them. On a uuid match,
                    // the position is the count before that item, so it is 0-based, and a later
                    // duplicate uuid overwrites an earlier match. Example: groups [A, B] and [C]
                    // with trainerItem C give position 2 and count 3.
                    for (final ExerciseGroup conceptItemGroup : trainer.getGroups()) {
                        for (final TrainerItem2 conceptItem : conceptItemGroup.getItems()) {
                            if (trainerItem.getUuid().equals(conceptItem.getUuid())) {
                                trainerItemPosition = trainerItemCount;
                            }
                            trainerItemCount++;
                        }
                    }

                    trainerItemPosition++; // the position is reported 1-based
                    // Continuing the example, C is sent as item 3 of 3.
                    event = event.put("item_position_in_trainer", trainerItemPosition)
                            .put("number_of_items_in_trainer", trainerItemCount);
                }

            } else {
                // With no Exercise, the shown-trainer string stands in for the type, and no
                // translation, interaction or position fields are written.
                event = event.put("trainer_type", trainerShown);
            }

            return event;
        }

        private String getTrainerType() {
            // The CUBE plus SPEAK check comes first, so that pair is never reported by its enum
            // name. TABLE is reported as card. Every other type is reported as its enum name
            // lowercased with Locale.ENGLISH, so the result does not change with the device
            // locale.
            TrainerType trainerType = trainer.getType();
            if (trainer.getType() == TrainerType.CUBE && trainer.getMode() == HintType.SPEAK) {
                return "CubeSpeak";
            }
            if (trainerType == TrainerType.TABLE) {
                return "card";
            }
            return trainerType.name().toLowerCase(Locale.ENGLISH);
        }

        private String getTranslationMode() {
            // FULL maps to Show, PARTIAL to Icon and NONE to Hide; the trailing return makes any
            // other difficulty value report Show as well.
            switch (trainer.getDifficulty()) {
                case FULL:
                    return "Show";
                case PARTIAL:
                    return "Icon";
                case NONE:
                    return "Hide";
            }
            return "Show";
        }
    }
}
