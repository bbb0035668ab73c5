/*
 * Supplies the Moshi JsonAdapter for speech-recognition substitution data, returning whatever
 * ProviderHelpers.substitutionsAdapter gives. With no dependencies, create() returns one shared
 * stateless factory.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeechRecognitionAdapterProvider implements Factory<JsonAdapter<SpeechRecognitionSubstitutionsData>> {
    private static final SpeechRecognitionAdapterProvider INSTANCE = new SpeechRecognitionAdapterProvider();

    @Override
    public JsonAdapter<SpeechRecognitionSubstitutionsData> get() {
        return adapter();
    }

    public JsonAdapter<SpeechRecognitionSubstitutionsData> adapter() {
        return provideAdapter();
    }

    public static SpeechRecognitionAdapterProvider create() {
        return INSTANCE;
    }

    public static JsonAdapter<SpeechRecognitionSubstitutionsData> provideAdapter() {
        return proxyAdapter();
    }

    public static JsonAdapter<SpeechRecognitionSubstitutionsData> proxyAdapter() {
        // A null result from the helper becomes a NullPointerException carrying this message,
        // rather than a null adapter injected downstream.
        return Preconditions.checkNotNull(ProviderHelpers.substitutionsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
