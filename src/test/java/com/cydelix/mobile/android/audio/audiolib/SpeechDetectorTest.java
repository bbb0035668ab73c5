package com.cydelix.mobile.android.audio.audiolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The microphone gives silence, then a tone, then silence again: the detector waits through the
 * silence, sees speaking start with the tone and stops by itself at the first silent buffer after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeechDetectorTest.ShadowAudioLibWrapper.class)
public class SpeechDetectorTest {

    private static final int SILENT_BUFFERS = 8;
    private static final int TONE_BUFFERS = 6;

    private boolean loaded;
    private boolean finished;

    @Test
    public void stopsAtTheSilenceThatFollowsSpeech() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAudioRecord.setSource(new RecordedSamples());
        SpeechDetector detector = new SpeechDetector(application);
        detector.setFinishListener(() -> finished = true);

        detector.load(silentMp3(application), () -> loaded = true);
        for (int i = 0; i < 100 && !loaded; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("reference recording loaded", loaded);

        detector.start();
        runUntil(() -> detector.frameCount >= SILENT_BUFFERS, detector);
        assertFalse("still listening after the leading silence", finished);

        runUntil(() -> finished, detector);
        assertTrue("stopped by itself", finished);
        assertEquals("stopped at the first silent buffer after the tone",
                SILENT_BUFFERS + TONE_BUFFERS + 1, detector.frameCount);
    }

    @After
    public void clearSource() {
        ShadowAudioRecord.clearSource();
    }

    private void runUntil(java.util.function.BooleanSupplier condition, SpeechDetector detector) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(1);
        }
    }

    /** A few MPEG-1 layer III frames (44.1 kHz, 128 kbit/s, mono) whose audio data is all zero. */
    private static File silentMp3(Application application) throws Exception {
        File file = new File(application.getCacheDir(), "reference.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int frame = 0; frame < 10; frame++) {
                byte[] bytes = new byte[417];
                bytes[0] = (byte) 0xFF;
                bytes[1] = (byte) 0xFB;
                bytes[2] = (byte) 0x90;
                bytes[3] = (byte) 0xC0;
                out.write(bytes);
            }
        }
        return file;
    }

    /** Microphone input at about real-time pace: silence, a 440 Hz tone, then silence. */
    private static class RecordedSamples implements ShadowAudioRecord.AudioRecordSource {
        private int reads;

        @Override
        public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            int read = reads++;
            boolean tone = read >= SILENT_BUFFERS && read < SILENT_BUFFERS + TONE_BUFFERS;
            for (int i = 0; i < sizeInShorts; i++) {
                audioData[offsetInShorts + i] = tone ? (short) (3000 * Math.sin(2 * Math.PI * 440 * i / 44100.0)) : 0;
            }
            return sizeInShorts;
        }
    }

    /**
     * The native AudioLib analyser is not part of the tree; in its place this one says "speaking"
     * when a buffer carries sound energy and has no scores.
     */
    @Implements(AudioLibWrapper.class)
    public static class ShadowAudioLibWrapper {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        public void initAnalyserLib() {
        }

        @Implementation
        public void destroyAnalyserLib() {
        }

        @Implementation
        public boolean process(float[] samples, int count) {
            double energy = 0;
            for (int i = 0; i < count; i++) {
                energy += samples[i] * samples[i];
            }
            return Math.sqrt(energy / count) > 0.1;
        }

        @Implementation
        public float prepareLoadChannel() {
            return 0;
        }

        @Implementation
        public void loadChannel(float[] samples, int count, float gain) {
        }

        @Implementation
        public void finalizeLoadChannel() {
        }

        @Implementation
        public float getMatch() {
            return 0;
        }

        @Implementation
        public float getRating() {
            return 0;
        }
    }
}
