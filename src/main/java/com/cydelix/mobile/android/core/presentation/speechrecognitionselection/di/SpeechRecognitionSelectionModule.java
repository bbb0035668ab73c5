/*
 * Binds the screen's two interfaces to their concrete classes. Each method returns its argument
 * unchanged, so the interface resolves to whatever instance the graph builds for the concrete
 * type. The activity supplies a new module each time it builds a component.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di;

import com.cydelix.mobile.android.core.presentation.trainer.navigation.commands.TrainerNavigator;
import com.cydelix.mobile.android.core.presentation.trainer.navigation.commands.TrainerNavigatorImpl;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter.SpeechRecognitionSelectionPresenter;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter.SpeechRecognitionSelectionPresenterImpl;

public class SpeechRecognitionSelectionModule {
    TrainerNavigator provideAudioPermissionPresenter(TrainerNavigatorImpl audioPermissionPresenter) {
        return audioPermissionPresenter;
    }

    SpeechRecognitionSelectionPresenter provideSelectionPresenter(SpeechRecognitionSelectionPresenterImpl selectionPresenter) {
        return selectionPresenter;
    }
}
