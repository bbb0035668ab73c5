/*
 * Drives the recognizer through Robolectric's ShadowSpeechRecognizer: startListening creates the
 * platform recognizer, the shadow fires its callbacks, and a recording listener turns each
 * callback into a string. A single list comparison then checks which events arrived, in what order
 * and with what values.
 */
package com.cydelix.mobile.android.core.lessonplayer.speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.RecognizerIntent;

import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keyboard's speech input over Android's recognizer: what the recognizer hears or fails with
 * reaches the keyboard's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecognizerTest {

    /**
     * JUnit creates a new instance for each test, so the event list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Built with language de, which the first test expects as EXTRA_LANGUAGE in the recognizer
     * intent.
     */
    private final SpeechRecognizer recognizer = new SpeechRecognizer(RuntimeEnvironment.getApplication(), "de",
            new RecordingListener(), new PlayerPresenterView(RuntimeEnvironment.getApplication(), null, null, null), null);

    @Test
    public void resultsReachTheListener() {
        recognizer.startListening();
        // Returns the platform recognizer created most recently, which only startListening created
        // here.
        ShadowSpeechRecognizer shadow = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("de", shadow.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        shadow.triggerOnReadyForSpeech(new Bundle());
        shadow.triggerOnRmsChanged(4f);
        Bundle results = new Bundle();
        results.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("guten tag", "guten dank")));
        results.putFloatArray(android.speech.SpeechRecognizer.CONFIDENCE_SCORES, new float[]{0.9f, 0.3f});
        shadow.triggerOnResults(results);

        // The ready callback appears as show; hide comes before the result, which carries ready
        // true, no error, the last level 4.0, both hypotheses in order, and 0.9, the first
        // confidence.
        assertEquals(Arrays.asList("show", "level 4.0", "hide", "result true null 4.0 [guten tag, guten dank] 0.9"), events);
    }

    @Test
    public void anErrorReachesTheListener() {
        recognizer.startListening();
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .triggerOnError(android.speech.SpeechRecognizer.ERROR_NO_MATCH);

        // An error gives hide and then a result with ready false, the error as no_match, level 0.0
        // because no level arrived, no hypotheses and an empty score array, which prints as -.
        assertEquals(Arrays.asList("hide", "result false no_match 0.0 [] -"), events);
    }

    /**
     * Records each callback as one string; for the scores it prints only the first value, or -
     * when the array is empty.
     */
    private class RecordingListener implements SpeechRecognizer.SpeechListener {
        @Override
        public void onShow() {
            events.add("show");
        }

        @Override
        public void onHide() {
            events.add("hide");
        }

        @Override
        public void onLevelChanged(float rmsdB) {
            events.add("level " + rmsdB);
        }

        @Override
        public void onSpeechResult(boolean ready, String errorEvent, float level, List<String> speechResults,
                                   float[] scores, String debugOutput, String recordingPath) {
            events.add("result " + ready + " " + errorEvent + " " + level + " " + speechResults + " "
                    + (scores.length > 0 ? String.valueOf(scores[0]) : "-"));
        }
    }
}
