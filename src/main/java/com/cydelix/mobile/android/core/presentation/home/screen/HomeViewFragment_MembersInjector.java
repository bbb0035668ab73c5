/*
 * Static setters that place the lesson starter, the speech recognition selection navigator and the
 * tracking command into HomeViewFragment's package-visible fields. openLesson uses all three, so
 * they must run before any lesson is opened.
 */
package com.cydelix.mobile.android.core.presentation.home.screen;

import com.cydelix.mobile.android.core.lessonplayer.demo.LessonStarter;
import com.cydelix.mobile.android.core.presentation.base.commands.ResetPlayAllCommand;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.navigation.SpeechRecognitionSelectionNavigator;

public final class HomeViewFragment_MembersInjector {

  public static void injectSpeechRecognitionSelection(HomeViewFragment instance,
      SpeechRecognitionSelectionNavigator speechRecognitionSelection) {
    instance.speechRecognitionSelection = speechRecognitionSelection;
  }

  public static void injectLessonTracker(HomeViewFragment instance,
      ResetPlayAllCommand lessonTracker) {
    instance.lessonTracker = lessonTracker;
  }

  public static void injectLessonPlayer(HomeViewFragment instance, LessonStarter lessonPlayer) {
    instance.lessonPlayer = lessonPlayer;
  }
}
