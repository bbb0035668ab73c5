/*
 * Runs SpeechDetector end to end under Robolectric with a shadowed microphone. A silent reference
 * is written to the cache and loaded, then the detector is started while the test idles the main
 * looper in small steps until a condition holds. The read count of RecordedSamples decides which
 * buffers carry the tone, so the frame count and each reported level can be checked, buffer by
 * buffer, against the expected pattern.
 */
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
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The microphone gives silence, then a tone, then silence again: the detector waits through the
 * silence, sees speaking start with the tone and stops by itself at the first silent buffer after it.
 * The native AudioLib (target/libAudioLib.so) does the analysis; the level it reports is the RMS of
 * each buffer at the default mic gain of 40.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechDetectorTest {

    private static final int SILENT_BUFFERS = 8;
    private static final int TONE_BUFFERS = 6;

    /**
     * The peak of 3000 is 3000/32768 ≈ 0.0916 of the 16-bit range; times the gain of 40 that gives
     * ≈ 3.66, and divided by √2 for a sine's RMS it gives ≈ 2.59.
     */
    private static final double TONE_RMS = 3000 / 32768.0 * 40 / Math.sqrt(2);

    /**
     * These are set by the detector's callbacks while the looper is idled and are read by the
     * polling loops.
     */
    private boolean loaded;
    private boolean finished;
    private final List<Float> levels = new ArrayList<>();

    @Test
    public void stopsAtTheSilenceThatFollowsSpeech() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowAudioRecord.setSource(new RecordedSamples());
        SpeechDetector detector = new SpeechDetector(application);
        detector.setFinishListener(() -> finished = true);
        detector.setRmsListener(levels::add);

        // Loading is reported through the main looper, so the looper is idled 10 ms at a time, at
        // most 100 times, which is about one second of looper time.
        detector.load(silentMp3(application), () -> loaded = true);
        for (int i = 0; i < 100 && !loaded; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("reference recording loaded", loaded);

        detector.start();
        // After 8 silent buffers the detector is still listening, since silence before any speech
        // does not end it.
        runUntil(() -> detector.frameCount >= SILENT_BUFFERS, detector);
        assertFalse("still listening after the leading silence", finished);

        runUntil(() -> finished, detector);
        assertTrue("stopped by itself", finished);
        // 8 silent buffers plus 6 tone buffers plus 1 trailing silent buffer make 15, and each
        // buffer gave exactly one level.
        assertEquals("stopped at the first silent buffer after the tone",
                SILENT_BUFFERS + TONE_BUFFERS + 1, detector.frameCount);
        assertEquals(SILENT_BUFFERS + TONE_BUFFERS + 1, levels.size());
        for (int i = 0; i < levels.size(); i++) {
            boolean tone = i >= SILENT_BUFFERS && i < SILENT_BUFFERS + TONE_BUFFERS;
            // The allowed error is 5% of TONE_RMS, about 0.13, around about 2.59 for tone buffers
            // and 0 for silent ones.
            assertEquals("level of buffer " + i, tone ? TONE_RMS : 0, levels.get(i), TONE_RMS * 0.05);
        }
        assertEquals("a silent reference rates nothing", 0, detector.getScore(), 0);
    }

    @After
    public void clearSource() {
        // The source is set through a static call, so it would outlive this test unless it is
        // cleared.
        ShadowAudioRecord.clearSource();
    }

    private void runUntil(java.util.function.BooleanSupplier condition, SpeechDetector detector) throws Exception {
        // The loop gives up after 20 seconds of wall time instead of hanging, and the caller's
        // next assertion then fails.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // A short real sleep sits between looper steps, since each read in RecordedSamples
            // also takes 10 ms of real time.
            Thread.sleep(1);
        }
    }

    /** A few MPEG-1 layer III frames (44.1 kHz, 128 kbit/s, mono) whose audio data is all zero. */
    private static File silentMp3(Application application) throws Exception {
        File file = new File(application.getCacheDir(), "reference.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Ten frames of 417 bytes each are written; only the first four bytes of each frame
            // are set, and the rest stay zero.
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
                // The interrupt flag is restored so that whatever stops the reading can still see
                // it.
                Thread.currentThread().interrupt();
            }
            // Reads are counted from 0, so reads 8 to 13 carry the tone, which matches the levels
            // check.
            int read = reads++;
            boolean tone = read >= SILENT_BUFFERS && read < SILENT_BUFFERS + TONE_BUFFERS;
            for (int i = 0; i < sizeInShorts; i++) {
                // The sine starts again at sample 0 in every buffer, and its amplitude of 3000
                // gives the TONE_RMS level.
                audioData[offsetInShorts + i] = tone ? (short) (3000 * Math.sin(2 * Math.PI * 440 * i / 44100.0)) : 0;
            }
            return sizeInShorts;
        }
    }
}
