package com.cydelix.mobile.android.core.lessonplayer.speech;

import android.content.Context;

import com.cydelix.mobile.android.commons.media.config.Config;
import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Speech input of the custom keyboard: listens in the keyboard's language on the lesson player's
 * speech recognition engine and hands the level and the outcome to its listener.
 */
public class SpeechRecognizer implements PlayerPresenterView.Callback {

    public interface SpeechListener {
        /**
         * Listening has started.
         */
        void onShow();

        /**
         * Listening has ended, with a result or an error.
         */
        void onHide();

        void onLevelChanged(float rmsdB);

        /**
         * ready is false and errorEvent names the error when nothing was recognised; the recording
         * path is null, since the engine keeps no recording.
         */
        void onSpeechResult(boolean ready, String errorEvent, float level, List<String> speechResults,
                            float[] scores, String debugOutput, String recordingPath);
    }

    private final String localeCode;
    private final SpeechListener listener;
    private final PlayerPresenterView engine;
    /**
     * The last level heard in the current turn, sent along with the outcome.
     */
    private float level = 0f;

    public SpeechRecognizer(Context context, String localeCode, SpeechListener listener,
                            PlayerPresenterView engine, Config mediaConfig) {
        this.localeCode = localeCode;
        this.listener = listener;
        this.engine = engine;
    }

    public boolean isAvailable() {
        return engine.isAvailable();
    }

    public void startListening() {
        // Reset so that a turn with no level report passes 0 rather than the previous turn's last
        // level.
        level = 0f;
        engine.listen(localeCode, this);
    }

    public void stopListening() {
        engine.stop();
    }

    @Override
    public void onReady() {
        listener.onShow();
    }

    @Override
    public void onLevel(float rmsdB) {
        level = rmsdB;
        listener.onLevelChanged(rmsdB);
    }

    @Override
    public void onResults(List<String> results, float[] scores) {
        // onHide always comes before onSpeechResult, on success and on error alike.
        listener.onHide();
        listener.onSpeechResult(true, null, level, results, scores, null, null);
    }

    @Override
    public void onError(int error) {
        listener.onHide();
        // An error passes empty texts and scores rather than null, so listeners need no null
        // check.
        listener.onSpeechResult(false, errorEvent(error), level, new ArrayList<>(), new float[0], null, null);
    }

    /**
     * Both network codes become "network". A code not listed here, say 5, becomes "error_5".
     */
    private static String errorEvent(int error) {
        switch (error) {
            case android.speech.SpeechRecognizer.ERROR_NO_MATCH:
                return "no_match";
            case android.speech.SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "speech_timeout";
            case android.speech.SpeechRecognizer.ERROR_AUDIO:
                return "audio";
            case android.speech.SpeechRecognizer.ERROR_NETWORK:
            case android.speech.SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "network";
            case android.speech.SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "insufficient_permissions";
            case android.speech.SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "recognizer_busy";
            default:
                return "error_" + error;
        }
    }
}
