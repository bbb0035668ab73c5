/*
 * Declares seven reporting calls, all returning void, so a caller gets nothing back from a report.
 * The four per-item calls share the same first ten parameters: the title, the content and lesson
 * uuids, the lesson payload, the trainer item and its exercise, the trainerShown and lessonContext
 * strings, and the trainer's position and count. They differ only in the event fields that follow.
 * The start and restart calls take course and lesson identity with the lesson's position and the
 * number of lessons, and completion takes only two uuids.
 */
package com.cydelix.mobile.android.core.lessonplayer.tracking;

import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;

/**
 * Tracks what happens in a lesson: the lesson's start, restart and completion, and each trainer
 * item's attempts, speech attempts, dictations and interactions.
 */
public interface LessonTracker {

    /**
     * Reports a typed attempt with the entered and target texts, its attempt number and whether it
     * solved the item. strictTypoMode and errorClass are passed with every attempt, solved or not.
     */
    void trackAttempted(String title,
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
                        String lastDictationId);

    /**
     * The speech facade's listener hands over a Float confidence, a list of alternatives and a
     * FloatArray of scores. This call instead takes the confidence as an int and the alternatives
     * and scores as strings, so the caller converts them first.
     */
    void trackSpeechAttempted(String title,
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
                              boolean solved);

    /**
     * Carries no attempt number or result, only the vocabulary pair and a free-form
     * userInteraction string.
     */
    void trackInteracted(String title,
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
                         String userInteraction);

    /**
     * A dictation has its own attempt counter and id, separate from trackAttempted's
     * attemptNumber.
     */
    void trackDictated(String title,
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
                       String dictationId);

    void trackLessonStarted(String courseTitle,
                            String courseUuid,
                            String courseOverviewUuid,
                            String lessonUuid,
                            String contentUuid,
                            int lessonPosition,
                            int numberOfLessons);

    /**
     * Has the same parameters as trackLessonStarted, so the kind of event is told only by which
     * method is called.
     */
    void trackLessonRestarted(String courseTitle,
                              String courseUuid,
                              String courseOverviewUuid,
                              String lessonUuid,
                              String contentUuid,
                              int lessonPosition,
                              int numberOfLessons);

    void trackLessonCompleted(String contentUuid, String lessonUuid);
}
