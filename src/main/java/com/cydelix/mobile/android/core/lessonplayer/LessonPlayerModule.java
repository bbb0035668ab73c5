/*
 * Declares an empty class with no members, fields or annotations.
 */
package com.cydelix.mobile.android.core.lessonplayer;

public class LessonPlayerModule {

}
