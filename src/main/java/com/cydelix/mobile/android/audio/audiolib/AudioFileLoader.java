/*
 * Decodes a file completely, computes a gain that brings its peak RMS to 0.5, and then feeds the
 * samples to the native library in chunks of 2000. Each chunk goes out from a Handler callback
 * posted 5 ms after the previous one, so the loading is spread over the calling thread's message
 * queue. The state is 1 while loading, 2 after cancel and 3 once finished, and each posted run
 * checks it, so cancel stops the next chunk. When position passes the end, finish finalizes the
 * native channel and notifies the listener.
 */
package com.cydelix.mobile.android.audio.audiolib;

import android.os.Handler;
import android.util.Log;

import java.io.File;

public class AudioFileLoader {

    private final static int CHUNK_COUNT = 2000;
    private int state;
    private AudioFileDecoder decoder;
    private float[] samples;
    private AudioLibWrapper wrapper;
    private File file;
    private float gain;
    private LoadedListener listener;
    private int position;

    private AudioFileLoader(File file, AudioLibWrapper wrapper) {
        this.file = file;
        this.wrapper = wrapper;
    }

    public static AudioFileLoader create(File file, AudioLibWrapper wrapper) {
        return new AudioFileLoader(file, wrapper);
    }

    public void start(LoadedListener listener) {
        state = 1;
        this.listener = listener;
        try {
            decoder = AudioFileDecoder.create(FileAudioSource.create(file));
            decoder.decode();

            samples = decoder.getSamples();
            // For example, a peak RMS of 0.25 gives a gain of 2; the samples include the 32768
            // trailing zeros from getSamples.
            gain = 0.5f / AudioUtils.peakRms(samples);

            // The native channel must be prepared before the first loadChannel call.
            wrapper.prepareLoadChannel();

            // Any failure in decoding or preparing is only logged, and the listener is then never
            // called.
            scheduleNextChunk();
        } catch (Exception e) {
            Log.e("AudioFileLoader", "Cannot start audio file loading", e);
        }
    }

    public void cancel() {
        state = 2;
    }

    public int getDecodedFrames() {
        return decoder.getFrameCount();
    }

    private void scheduleNextChunk() {
        // new Handler() binds to the looper of the current thread, so start must run on a thread
        // that has one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (state == 1) {
                    if (position < samples.length) {
                        loadChunk(position, gain);
                    } else {
                        finish();
                    }
                }
            }
        }, 5);
    }

    private void loadChunk(int position, float gain) {
        // The last chunk may be short: with 5000 samples and position 4000, it holds 1000.
        float[] samplesChunk = new float[Math.min(samples.length - position, CHUNK_COUNT)];
        for (int i = 0; i < Math.min(samples.length - position, CHUNK_COUNT); i++) {
            samplesChunk[i] = samples[i + position];
        }
        wrapper.loadChannel(samplesChunk, samplesChunk.length, gain);
        // Advances by a full chunk even after a short one; in the example above position becomes
        // 6000, which is at least 5000, so the next run calls finish.
        this.position += CHUNK_COUNT;
        scheduleNextChunk();
    }

    private void finish() {
        wrapper.finalizeLoadChannel();
        state = 3;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public interface LoadedListener {
        void onLoaded();
    }

}
