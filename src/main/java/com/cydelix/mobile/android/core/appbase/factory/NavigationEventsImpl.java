/*
 * Turns each navigation callback into one debug line in the Timber log, tagged with the course id
 * stored last. Only setCurrentCourseId and notifyLessonEndShown change that id, and every other
 * callback just reads it. Until one of those two runs, lines read "course null".
 */
package com.cydelix.mobile.android.core.appbase.factory;

/**
 * Logs the user's way through the screens, each event with the course the user is in.
 */
public class NavigationEventsImpl implements NavigationEvents {

    /**
     * Shared by every log line; null until a course id is given.
     */
    private String courseId;

    private void log(String event) {
        timber.log.Timber.d("Navigation: %s (course %s)", event, courseId);
    }

    @Override
    public void onScreenLoading() {
        log("screen loading");
    }

    @Override
    public void onScreenResumed() {
        log("screen resumed");
    }

    @Override
    public void onMyLanguagesScreenResumed() {
        log("my languages resumed");
    }

    @Override
    public void automaticDownloadExplanationShown() {
        log("automatic download explanation shown");
    }

    @Override
    public void trackScreen() {
        log("screen shown");
    }

    @Override
    public void notifyResumed() {
        log("resumed");
    }

    @Override
    public void showNoConnection() {
        log("no connection");
    }

    @Override
    public void onHelpCenterOpened() {
        log("help center opened");
    }

    @Override
    public void setCurrentCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public void notifyLessonEndShown(String courseId, String lessonId) {
        // Stored before logging, so this line and later ones name the lesson's course.
        this.courseId = courseId;
        log("lesson end shown: " + lessonId);
    }
}
