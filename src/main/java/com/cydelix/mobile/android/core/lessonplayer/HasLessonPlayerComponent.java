/*
 * Lets the application object hand out the lesson player's component.
 */
package com.cydelix.mobile.android.core.lessonplayer;

public interface HasLessonPlayerComponent {

    LessonPlayerComponent getLessonPlayerComponent();
}
