/*
 * Stores the user's speech recognition decision in a Boolean preference, then asks the listener to
 * start the lesson. Skip writes false, an explicit choice writes the chosen value, and a granted
 * permission writes true. A denied permission writes nothing.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.SpeechRecognitionSelectionListener;

public class SpeechRecognitionSelectionPresenterImpl implements SpeechRecognitionSelectionPresenter {
    private Preference<Boolean> enabledSubject;
    private SpeechRecognitionSelectionListener listener;

    SpeechRecognitionSelectionPresenterImpl(Preference<Boolean> enabledSubject) {
        this.enabledSubject = enabledSubject;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            enabledSubject.set(true);
            startLessonIfReady();

        } else {
            // A denial loops back to the permission prompt instead of starting the lesson.
            if (listener != null) {
                // ask again for the microphone permission
                listener.requestRecordAudioPermission();
            }
        }
    }

    @Override
    public void onSkipSelected() {
        enabledSubject.set(false);
        startLessonIfReady();
    }

    @Override
    public void onSpeechRecognitionChosen(boolean enabled) {
        enabledSubject.set(enabled);
        startLessonIfReady();
    }

    @Override
    public void setListener(SpeechRecognitionSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, the preference is still written but no lesson starts; the debug log
     * records whether a listener was present.
     */
    private void startLessonIfReady() {
        timber.log.Timber.d("startLesson: %s", listener != null);
        if (listener != null) {
            listener.startLesson();
        }
    }
}
