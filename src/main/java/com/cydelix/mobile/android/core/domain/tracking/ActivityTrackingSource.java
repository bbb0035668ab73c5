/*
 * Contract for reporting the lifecycle of a learning activity at three points: start, end and
 * abort. Each point has a plain call with only title, track and lesson type, and a scored call
 * that adds session counters. Start and end also have a detailed form that carries chapter and
 * lesson titles in place of the position and loop values.
 */
package com.cydelix.mobile.android.core.domain.tracking;

public interface ActivityTrackingSource {

    void trackActivityStarted(final String activityTitle,
                              final String trackName,
                              final String lessonType);

    /**
     * Takes the same three labels as trackActivityStarted plus the session counters.
     * positionInLesson and sessionLoop appear only in the scored calls, never in the detailed
     * ones.
     */
    void trackActivityScored(final  String activityTitle,
                              final String trackName,
                              final String lessonType,
                              final int sessionItemsDone,
                              final int sessionItemsCorrect,
                              final int sessionItemsTotal,
                              final int numberOfPagesInLesson,
                              final int positionInLesson,
                              final int sessionLoop);

    /**
     * Takes the same labels and counters as the scored call, but chapterTitle and lessonTitle
     * replace positionInLesson and sessionLoop.
     */
    void trackActivityDetailed(final  String activityTitle,
                              final String trackName,
                              final String lessonType,
                              final String chapterTitle,
                              final String lessonTitle,
                              final int sessionItemsDone,
                              final int sessionItemsCorrect,
                              final int sessionItemsTotal,
                              final int numberOfPagesInLesson);

    void trackActivityEnded(final String activityTitle,
                       final String trackName,
                       final String lessonType);

    void trackActivityEndedScored(final String activityTitle,
                            final String trackName,
                            final String lessonType,
                            final int sessionItemsDone,
                            final int sessionItemsCorrect,
                            final int sessionItemsTotal,
                            final int numberOfPagesInLesson,
                            final int positionInLesson,
                            final int sessionLoop);

    /**
     * Matches the detailed start call parameter for parameter, just as trackActivityEndedScored
     * matches trackActivityScored.
     */
    void trackActivityEndedDetailed(final String activityTitle,
                            final String trackName,
                            final String lessonType,
                            final String chapterTitle,
                            final String lessonTitle,
                            final int sessionItemsDone,
                            final int sessionItemsCorrect,
                            final int sessionItemsTotal,
                            final int numberOfPagesInLesson);

    /**
     * Abort offers only the plain and scored forms. A caller holding chapter and lesson titles has
     * no detailed abort call to pass them to.
     */
    void trackActivityAborted(final String activityTitle,
                            final String trackName,
                            final String lessonType);

    void trackActivityAbortedScored(final String activityTitle,
                            final String trackName,
                            final String lessonType,
                            final int sessionItemsDone,
                            final int sessionItemsCorrect,
                            final int sessionItemsTotal,
                            final int numberOfPagesInLesson,
                            final int positionInLesson,
                            final int sessionLoop);
}
