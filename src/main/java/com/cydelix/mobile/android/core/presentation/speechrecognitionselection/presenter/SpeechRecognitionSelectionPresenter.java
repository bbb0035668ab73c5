/*
 * Contract for the selection screen's logic: receives the host listener plus the user's
 * permission, skip and speech recognition choice events.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter;

import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.SpeechRecognitionSelectionListener;

public interface SpeechRecognitionSelectionPresenter {
    void setListener(SpeechRecognitionSelectionListener listener);

    void onPermissionResult(boolean granted);

    void onSkipSelected();

    void onSpeechRecognitionChosen(boolean enabled);
}
