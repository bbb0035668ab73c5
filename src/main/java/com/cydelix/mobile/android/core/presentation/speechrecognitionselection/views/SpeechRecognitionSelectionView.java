/*
 * Shows a choice between using speech recognition with the microphone and going without it, and
 * forwards each choice and each setter call to a SpeechRecognitionSelectionPresenter. The
 * presenter arrives through SpeechRecognitionSelectionViewInjector, and the click wiring is
 * attached in onFinishInflate by ButterKnife.bind, so inject must run before any click or setter
 * call reaches this view.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.views;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.SpeechRecognitionSelectionListener;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter.SpeechRecognitionSelectionPresenter;

public class SpeechRecognitionSelectionView extends ConstraintLayout {

    /**
     * Package-private so the injector in this package can assign it directly; it stays null until
     * inject runs.
     */
    SpeechRecognitionSelectionPresenter presenter;

    public SpeechRecognitionSelectionView(Context context) {
        super(context);
    }

    public SpeechRecognitionSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeechRecognitionSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the children are inflated, since binding looks up the two section views by id
        // and they must already exist.
        ButterKnife.bind(this);
    }

    @OnClick
    public void withMicrophoneButtonClicked() {
        // Only reads the RECORD_AUDIO state as it stands at click time and makes no permission
        // request, so the presenter receives false whenever the user has not granted it yet.
        boolean isPermissionGranted =
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        presenter.onPermissionResult(isPermissionGranted);
    }

    @OnClick
    public void withoutMicrophoneButtonClicked() {
        presenter.onSkipSelected();
    }

    public void setSpeechRecognitionSelectionCallback(SpeechRecognitionSelectionListener speechRecognitionSelectionListener) {
        presenter.setListener(speechRecognitionSelectionListener);
    }

    public void setMicrophoneAvailable(boolean microphoneAvailable) {
        presenter.onSpeechRecognitionChosen(microphoneAvailable);
    }
}
