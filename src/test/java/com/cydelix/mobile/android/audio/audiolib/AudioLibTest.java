package com.cydelix.mobile.android.audio.audiolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of the native AudioLib on known samples: the RMS of a buffer, speaking detection, and
 * the match and rating of what was spoken against a loaded reference. Runs in the same Robolectric
 * sandbox as SpeechDetectorTest, since a native library binds to one class loader.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioLibTest {

    private final AudioLibWrapper lib = new AudioLibWrapper();

    @Before
    public void init() {
        lib.initAnalyserLib();
    }

    @After
    public void destroy() {
        lib.destroyAnalyserLib();
    }

    @Test
    public void rmsIsTakenOverTheGivenCountOfSamples() {
        lib.updateRMS(new float[] {0.6f, -0.6f, 0.6f, -0.6f, 5f, 5f}, 4);
        assertEquals(0.6f, lib.getRMS(), 1e-6);

        lib.process(new float[] {3f, 4f}, 2);
        assertEquals(Math.sqrt(12.5), lib.getRMS(), 1e-6);
    }

    @Test
    public void speakingIsABufferAboveTheThreshold() {
        assertFalse("silence", lib.process(tone(4096, 0f), 4096));
        assertFalse("a hum of RMS 0.07", lib.process(tone(4096, 0.1f), 4096));
        assertTrue("a tone of RMS 0.35", lib.process(tone(4096, 0.5f), 4096));
    }

    @Test
    public void theSameSpeechMatchesItsReferenceAtAnotherLevel() {
        float[] syllable = concat(new float[2048], swelling(22016), new float[2048]);
        load(concat(syllable, new float[32768]), 0.8f);
        speak(concat(new float[4096], scaled(syllable, 0.3f), new float[8192]));

        assertEquals(1f, lib.getMatch(), 0.02);
        assertEquals(1f, lib.getRating(), 0.02);
    }

    @Test
    public void otherSpeechMatchesLessAndRatesLowerStillWhenItsLengthDiffers() {
        load(concat(new float[2048], swelling(22016), new float[32768]), 0.8f);
        speak(concat(new float[4096], tone(44032, 0.5f), new float[8192]));

        // A steady tone against a swell: about 0.6. Spoken for more than twice as long as the
        // swell's active part: the rating is below half the match.
        float match = lib.getMatch();
        float rating = lib.getRating();
        assertTrue("match " + match, match > 0.5f && match < 0.7f);
        assertTrue("rating " + rating, rating > 0 && rating < match / 2);
    }

    @Test
    public void theLoadGainRestsOnThePeakRmsOfFullWindowsOf512Samples() {
        float[] samples = new float[512];
        java.util.Arrays.fill(samples, 0.5f);
        assertEquals(0.5f, AudioUtils.peakRms(samples), 1e-6);
        assertEquals(0.5f, AudioUtils.peakRms(concat(samples, new float[] {1f})), 1e-6);
    }

    /** As AudioFileLoader loads a reference: chunks of 2000 samples with one gain. */
    private void load(float[] samples, float gain) {
        lib.prepareLoadChannel();
        for (int position = 0; position < samples.length; position += 2000) {
            float[] chunk = java.util.Arrays.copyOfRange(samples, position, Math.min(samples.length, position + 2000));
            lib.loadChannel(chunk, chunk.length, gain);
        }
        lib.finalizeLoadChannel();
    }

    /** As SpeechDetector hands over the microphone: buffers of 4096 samples. */
    private void speak(float[] samples) {
        for (int position = 0; position < samples.length; position += 4096) {
            float[] buffer = java.util.Arrays.copyOfRange(samples, position, position + 4096);
            lib.process(buffer, buffer.length);
        }
    }

    private static float[] tone(int count, float amplitude) {
        float[] samples = new float[count];
        for (int i = 0; i < count; i++) {
            samples[i] = (float) (amplitude * Math.sin(2 * Math.PI * 440 * i / 44100.0));
        }
        return samples;
    }

    /** A tone whose amplitude grows from 0.1 to 1. */
    private static float[] swelling(int count) {
        float[] samples = tone(count, 1f);
        for (int i = 0; i < count; i++) {
            samples[i] *= 0.1f + 0.9f * i / count;
        }
        return samples;
    }

    private static float[] scaled(float[] samples, float gain) {
        float[] result = new float[samples.length];
        for (int i = 0; i < samples.length; i++) {
            result[i] = samples[i] * gain;
        }
        return result;
    }

    private static float[] concat(float[]... parts) {
        int length = 0;
        for (float[] part : parts) {
            length += part.length;
        }
        float[] result = new float[length];
        int position = 0;
        for (float[] part : parts) {
            System.arraycopy(part, 0, result, position, part.length);
            position += part.length;
        }
        return result;
    }
}
