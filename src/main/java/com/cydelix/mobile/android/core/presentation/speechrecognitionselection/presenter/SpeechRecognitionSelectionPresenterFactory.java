/*
 * Dagger factory that constructs SpeechRecognitionSelectionPresenterImpl directly, which it can do
 * because both share a package and the constructor is package-private. Each get() resolves the
 * Boolean preference from its provider and wraps it in a new presenter. No instance is cached, so
 * separate calls give separate presenters, each without a listener.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.presenter;

import com.f2prateek.rx.preferences2.Preference;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpeechRecognitionSelectionPresenterFactory implements Factory<SpeechRecognitionSelectionPresenterImpl> {
    private final Provider<Preference<Boolean>> enabledSubjectProvider;

    public SpeechRecognitionSelectionPresenterFactory(Provider<Preference<Boolean>> enabledSubjectProvider) {
        this.enabledSubjectProvider = enabledSubjectProvider;
    }

    public SpeechRecognitionSelectionPresenterImpl createPresenter() {
        return providePresenter(enabledSubjectProvider);
    }

    public static SpeechRecognitionSelectionPresenterImpl providePresenter(Provider<Preference<Boolean>> enabledSubjectProvider) {
        // The preference is looked up once per presenter and kept for that presenter's whole life.
        return new SpeechRecognitionSelectionPresenterImpl(enabledSubjectProvider.get());
    }

    public static SpeechRecognitionSelectionPresenterFactory create(Provider<Preference<Boolean>> enabledSubjectProvider) {
        return new SpeechRecognitionSelectionPresenterFactory(enabledSubjectProvider);
    }

    @Override
    public SpeechRecognitionSelectionPresenterImpl get() {
        return createPresenter();
    }
}
