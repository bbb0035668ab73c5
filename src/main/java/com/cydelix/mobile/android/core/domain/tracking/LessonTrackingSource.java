package com.cydelix.mobile.android.core.domain.tracking;

/**
 * Tracking calls for a lesson's start, finish and abort.
 */
public interface LessonTrackingSource {

    void trackLessonStarted(final String lessonUuid, final String learningActivityUuid, final String lessonTitle);

    /**
     * The score is boxed, so callers can pass null and the event then carries a null score.
     */
    void trackLessonFinished(final String lessonUuid, final String learningActivityUuid, final Integer score, final String lessonTitle);

    void trackLessonAborted(final String lessonUuid, final String learningActivityUuid);

}
