/*
 * Host callbacks for re-requesting microphone permission and starting the lesson.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection;

public interface SpeechRecognitionSelectionListener {
    void requestRecordAudioPermission();

    void startLesson();
}
