/*
 * Writes the fragment's two package-private dependency fields directly. Both setters must run
 * before the fragment calls openLesson or onActivityResult, and this class has to stay in the
 * fragment's package to reach those fields.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.ui;

import com.cydelix.mobile.android.core.lessonplayer.demo.LessonStarter;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;

public final class ReviewContentTypeSelectionFragment_MembersInjector {
  public static void setLessonPlayerNavigator(
      ReviewContentTypeSelectionFragment instance, LessonStarter lessonPlayerNavigator) {
    instance.lessonPlayerNavigator = lessonPlayerNavigator;
  }

  public static void setNavigator(
      ReviewContentTypeSelectionFragment instance, BackCommand navigator) {
    instance.navigator = navigator;
  }
}
