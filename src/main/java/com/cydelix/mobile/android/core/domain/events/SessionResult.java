/*
 * Holds the session type and counts of one finished session as final values; DeepLinkFeature reads
 * them to pick a branch and to fill its tracking calls.
 */
package com.cydelix.mobile.android.core.domain.events;

/**
 * The counts of one finished lesson player session, in the order LearningStats hands them over.
 */
public class SessionResult {
    private final SessionType sessionType;
    private final int targetCount;
    private final int totalCount;
    private final int correctCount;
    private final int sessionItemsTotal;
    private final int sessionLoop;
    private final int positionInLesson;
    private final int numberOfPagesInLesson;

    /**
     * Values are stored as given, without checks, so for example a correct count above the total
     * is kept as it is.
     */
    public SessionResult(SessionType sessionType,
                         int targetCount,
                         int totalCount,
                         int correctCount,
                         int sessionItemsTotal,
                         int sessionLoop,
                         int positionInLesson,
                         int numberOfPagesInLesson) {
        this.sessionType = sessionType;
        this.targetCount = targetCount;
        this.totalCount = totalCount;
        this.correctCount = correctCount;
        this.sessionItemsTotal = sessionItemsTotal;
        this.sessionLoop = sessionLoop;
        this.positionInLesson = positionInLesson;
        this.numberOfPagesInLesson = numberOfPagesInLesson;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Sent by all three finish paths; lesson tracking receives it twice, once for the finished
     * lesson and once for the activity.
     */
    public int getCorrectCount() {
        return correctCount;
    }

    public int getSessionLoop() {
        return sessionLoop;
    }

    /**
     * Passed, together with sessionLoop, to the tracking of every finish path.
     */
    public int getPositionInLesson() {
        return positionInLesson;
    }

    /**
     * Only the lesson and demo paths send the page count.
     */
    public int getNumberOfPagesInLesson() {
        return numberOfPagesInLesson;
    }
}
