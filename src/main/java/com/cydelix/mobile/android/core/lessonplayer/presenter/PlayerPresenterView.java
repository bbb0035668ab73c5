package com.cydelix.mobile.android.core.lessonplayer.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.usecases.DownloadSpeechRecognitionFilesUseCase;
import com.cydelix.mobile.android.core.domain.usecases.SpeechSubstitutionsSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The lesson player's speech recognition engine, shared through LessonPlayerComponent: the keyboard's
 * and the speak trainer's recognizers run on it. It holds the context, the current language
 * combination, the download of the learn language's speech recognition substitutions and their
 * loader. Listening runs on Android's speech recognizer, one turn at a time.
 */
public class PlayerPresenterView {

    /**
     * What one listening turn reports.
     */
    public interface Callback {
        void onReady();

        void onLevel(float rmsdB);

        /**
         * The heard texts, best first, with their confidence scores (empty when the recognizer
         * gives none).
         */
        void onResults(List<String> results, float[] scores);

        /**
         * One of android.speech.SpeechRecognizer's ERROR_ codes.
         */
        void onError(int error);
    }

    private final Context context;
    private final LanguageCombinationSource session;
    private final DownloadSpeechRecognitionFilesUseCase events;
    private final SpeechSubstitutionsSource settings;

    private SpeechRecognizer recognizer;

    public PlayerPresenterView(Context context, LanguageCombinationSource session,
                               DownloadSpeechRecognitionFilesUseCase events, SpeechSubstitutionsSource settings) {
        this.context = context;
        this.session = session;
        this.events = events;
        this.settings = settings;
    }

    public boolean isAvailable() {
        return SpeechRecognizer.isRecognitionAvailable(context);
    }

    /**
     * Starts listening in the given language (a two-letter code or a locale tag); a turn still
     * running is replaced, and only the new callback hears from the recognizer.
     */
    public void listen(String language, final Callback callback) {
        // The recognizer is created on first use and kept for later turns. Android's
        // SpeechRecognizer has to be created and called on the main thread.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        } else {
            // cancel() ends the running turn without results, so the old callback hears nothing
            // more before its listener is replaced.
            recognizer.cancel();
        }
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                callback.onReady();
            }

            // Speech start and end, raw buffers, partial results and other events are not passed
            // on; a callback only hears readiness, level, results and errors.
            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                callback.onLevel(rmsdB);
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
                callback.onError(error);
            }

            @Override
            public void onResults(Bundle results) {
                // Either array may be missing from the bundle; empty ones take their place, so
                // onResults never gets null.
                List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                float[] scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES);
                callback.onResults(texts == null ? new ArrayList<>() : texts, scores == null ? new float[0] : scores);
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        // At most five alternatives are asked for, and the recognizer may return fewer. Scores can
        // be fewer than texts, or absent.
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        recognizer.startListening(intent);
    }

    /**
     * Stops listening; what was heard so far still arrives as a result.
     */
    public void stop() {
        // Before the first listen there is nothing to stop. The recognizer is kept afterwards, not
        // destroyed.
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }
}
