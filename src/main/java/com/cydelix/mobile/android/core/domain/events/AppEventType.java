/*
 * Carries one lesson player event to DeepLinkFeature: its state, the session result and the data
 * the finished session leaves behind. All fields are final and set once in the constructor, so an
 * instance doesn't change after it is built.
 */
package com.cydelix.mobile.android.core.domain.events;

import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.data.entities.UpdatedVocabulary;

/**
 * An event of the lesson player that the app reacts to, such as a finished lesson, with what the
 * session produced.
 */
public class AppEventType {
    /**
     * Passed to lesson completion and to activity tracking.
     */
    private final String courseUuid;
    private final String lessonId;
    /**
     * Used to find the lesson that comes next, and kept in the completed lesson.
     */
    private final String lessonIncludeId;
    /**
     * Only FINISHED events are acted on; any other state, null included, is ignored.
     */
    private final LessonEventState state;
    private final String lessonTitle;
    private final String proficiency;
    /**
     * Read, together with statistics and the interaction type, only when a review session
     * finishes; lesson and demo events don't use them.
     */
    private final UpdatedVocabulary updatedVocabulary;
    /**
     * Handed to lesson completion along with the completed lesson.
     */
    private final Characters lastErrorCharacters;
    /**
     * Its session type picks the finish path that DeepLinkFeature takes, so it must be set on
     * finished events.
     */
    private final SessionResult result;
    private final Statistics statistics;
    private final ExerciseType interactionType;

    public AppEventType(String courseUuid,
                        String lessonId,
                        String lessonIncludeId,
                        LessonEventState state,
                        String lessonTitle,
                        String proficiency,
                        UpdatedVocabulary updatedVocabulary,
                        Characters lastErrorCharacters,
                        SessionResult result,
                        Statistics statistics,
                        ExerciseType interactionType) {
        this.courseUuid = courseUuid;
        this.lessonId = lessonId;
        this.lessonIncludeId = lessonIncludeId;
        this.state = state;
        this.lessonTitle = lessonTitle;
        this.proficiency = proficiency;
        this.updatedVocabulary = updatedVocabulary;
        this.lastErrorCharacters = lastErrorCharacters;
        this.result = result;
        this.statistics = statistics;
        this.interactionType = interactionType;
    }

    public String getCourseUuid() {
        return courseUuid;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonIncludeId() {
        return lessonIncludeId;
    }

    public LessonEventState getState() {
        return state;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public UpdatedVocabulary getUpdatedVocabulary() {
        return updatedVocabulary;
    }

    public Characters getLastErrorCharacters() {
        return lastErrorCharacters;
    }

    public SessionResult getResult() {
        return result;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public ExerciseType getInteractionType() {
        return interactionType;
    }
}
