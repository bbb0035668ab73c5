/*
 * Callbacks for the user's moves between screens, for explanations and help being shown, and for
 * lesson ends; two of them take a course id.
 */
package com.cydelix.mobile.android.core.appbase.factory;

/**
 * Events of the user's way through the app's screens.
 */
public interface NavigationEvents {

    void onScreenLoading();

    void onScreenResumed();

    void onMyLanguagesScreenResumed();

    void automaticDownloadExplanationShown();

    void trackScreen();

    void notifyResumed();

    void showNoConnection();

    void onHelpCenterOpened();

    void setCurrentCourseId(String courseId);

    void notifyLessonEndShown(String courseId, String lessonId);
}
