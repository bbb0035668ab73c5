package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.navigation;

import com.cydelix.mobile.android.core.common.command.Consumer;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonPlayerParams;

/**
 * A consumer of lesson parameters that opens the speech recognition selection screen.
 */
public interface SpeechRecognitionSelectionNavigator extends Consumer<LessonPlayerParams> {
    // this empty interface actually defines a type alias
}
