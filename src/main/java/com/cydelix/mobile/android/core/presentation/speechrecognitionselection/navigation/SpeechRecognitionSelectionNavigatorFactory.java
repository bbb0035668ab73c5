/*
 * Stateless Dagger factory for SpeechRecognitionSelectionNavigatorImpl. create() always returns
 * the one shared INSTANCE, yet every get() constructs a new navigator. It must live in the
 * navigator's package because that constructor is package-private.
 */
package com.cydelix.mobile.android.core.presentation.speechrecognitionselection.navigation;

import dagger.internal.Factory;

public final class SpeechRecognitionSelectionNavigatorFactory implements Factory<SpeechRecognitionSelectionNavigatorImpl> {
    private static final SpeechRecognitionSelectionNavigatorFactory INSTANCE = new SpeechRecognitionSelectionNavigatorFactory();

    @Override
    public SpeechRecognitionSelectionNavigatorImpl get() {
        return provideNavigator();
    }

    public static SpeechRecognitionSelectionNavigatorFactory create() {
        return INSTANCE;
    }

    public SpeechRecognitionSelectionNavigatorImpl provideNavigator() {
        return newInstance();
    }

    public static SpeechRecognitionSelectionNavigatorImpl newInstance() {
        return new SpeechRecognitionSelectionNavigatorImpl();
    }
}
