/*
 * Injection entry points for the selection screen: fills the view's dependencies and gives the
 * activity the TrainerNavigator that starts the lesson.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di;

import com.cydelix.mobile.android.core.presentation.trainer.navigation.commands.TrainerNavigator;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.views.SpeechRecognitionSelectionView;

public interface SpeechRecognitionSelectionComponent {
    void inject(SpeechRecognitionSelectionView arg);

    TrainerNavigator getPresenter();
}
