package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter;

import com.a.a.a.f;
import dagger.a.Factory;
import javax.a.Provider;

/**
 * Builds a new presenter per call, taking a fresh value from the provider each time.
 */
public final class SpeechRecognitionSelectionPresenterFactory implements Factory<SpeechRecognitionSelectionPresenterImpl> {
    private final Provider<f<Boolean>> enabledSubjectProvider;

    public SpeechRecognitionSelectionPresenterFactory(Provider<f<Boolean>> enabledSubjectProvider) {
        this.enabledSubjectProvider = enabledSubjectProvider;
    }

    public SpeechRecognitionSelectionPresenterImpl createPresenter() {
        return providePresenter(enabledSubjectProvider);
    }

    public static SpeechRecognitionSelectionPresenterImpl providePresenter(Provider<f<Boolean>> enabledSubjectProvider) {
        return new SpeechRecognitionSelectionPresenterImpl(enabledSubjectProvider.get());
    }

    public static SpeechRecognitionSelectionPresenterFactory create(Provider<f<Boolean>> enabledSubjectProvider) {
        return new SpeechRecognitionSelectionPresenterFactory(enabledSubjectProvider);
    }

    @Override
    public SpeechRecognitionSelectionPresenterImpl get() {
        return createPresenter();
    }
}
