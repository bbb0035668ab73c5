/*
 * Runs a background thread that records mono 16-bit PCM from the default microphone at 44100 Hz in
 * blocks of 4096 samples. Each block passes through a Resampler towards the configured rate and is
 * stored in a 100-slot ring of buffers. After each block the thread posts a callback on the main
 * looper, so the listener can pull the block on the UI thread. Setting stopRequested ends the
 * loop, and the recorder is released on every exit path.
 */
package com.cydelix.mobile.android.audio.audiolib;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.io.InputStream;

public class AudioRecorder extends Thread {

    /**
     * Ring of resampled blocks written at bufferIndex modulo 100; a slot is overwritten 100 blocks
     * later, so a reader must keep up within that many blocks.
     */
    public short[][] buffers;
    /**
     * Set from another thread to end the read loop after the current block.
     */
    public boolean stopRequested = false;
    public int bufferIndex = 0;
    private AudioRecord audioRecord;
    private BufferListener listener;
    /**
     * Target rate handed to the Resampler; it stays at 44100 unless setSampleRate is called before
     * start.
     */
    private int sampleRate = 44100;
    private final int fixedSampleRate = 44100;

    public AudioRecorder(BufferListener listener) {
        this.listener = listener;
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    }

    public void run() {
        stopRequested = false;
        buffers = new short[100][];
        bufferIndex = 0;
        try {
            initRecorder();
            audioRecord.startRecording();
            InputStream inputStream = new RecordStream(audioRecord);
            Resampler resampler = new Resampler(fixedSampleRate, sampleRate);
            while (!stopRequested) {
                // A fresh array for each block keeps blocks already stored in the ring from being
                // overwritten by later reads.
                short[] buffer = new short[2048 * 2];
                audioRecord.read(buffer, 0, buffer.length);
                final short[] resampledBuffer = resampler.resample(buffer);
                // The slot index wraps; for example, bufferIndex 103 writes slot 3 and then
                // becomes 104.
                buffers[bufferIndex++ % buffers.length] = resampledBuffer;
                if (listener != null) {
                    // One callback is posted per block, so onBuffer runs on the main thread once
                    // for each stored buffer.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {
                            listener.onBuffer(AudioRecorder.this);
                        }
                    });
                }
            }
        } catch (Throwable ignored) {

        } finally {
            try {
                releaseRecorder();
            } catch (Exception ignored) {

            }
            audioRecord = null;
        }
    }

    private void releaseRecorder() {
        if (audioRecord != null) {
            // stop() is only valid on an initialised AudioRecord, so it is skipped otherwise,
            // while release() always runs.
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
    }

    private void initRecorder() {
        int audioRecordMinBufferSize = AudioRecord.getMinBufferSize(fixedSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The internal buffer is ten times the minimum the platform reports for this format.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, fixedSampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioRecordMinBufferSize * 10);
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * Adapts an AudioRecord to InputStream for bulk byte reads; a single-byte read is refused with
     * an IOException.
     */
    private class RecordStream extends InputStream {

        private AudioRecord recorder;

        public RecordStream(AudioRecord recorder) {
            this.recorder = recorder;
        }

        public int read() throws IOException {
            throw new IOException("Single byte read not Supported");
        }

        public int read(byte[] b, int offset, int length) throws IOException {
            return recorder.read(b, offset, length);
        }
    }

    public interface BufferListener {
        void onBuffer(AudioRecorder audioRecorder);
    }

}
