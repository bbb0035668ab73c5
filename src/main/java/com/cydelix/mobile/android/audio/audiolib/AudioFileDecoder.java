/*
 * Decodes a compressed audio stream fully into memory by acting as the output device of a javazoom
 * AdvancedPlayer. decode() opens the source stream and plays it, and the player pushes each block
 * of decoded PCM shorts into write(), which scales them to floats and appends them to the growing
 * samples array. Once decode() returns, getSamples() hands back a zero-padded copy. The open,
 * close and flush hooks do nothing, and the position is always reported as zero.
 */
package com.cydelix.mobile.android.audio.audiolib;

import java.io.IOException;
import java.util.Arrays;

import javazoom.jl.decoder.JavaLayerException;

public class AudioFileDecoder implements javazoom.jl.player.AudioDevice {

    /**
     * Initial capacity of 500000 samples; the array grows when decoding needs more.
     */
    public float[] samples = new float[500000];
    /**
     * Number of valid samples at the front of samples; the slots after it are unused capacity.
     */
    public int sampleCount = 0;
    private AudioSource source;
    private javazoom.jl.player.advanced.AdvancedPlayer decoder;

    private AudioFileDecoder(AudioSource source) {
        this.source = source;
    }

    public static AudioFileDecoder create(AudioSource source) {
        return new AudioFileDecoder(source);
    }

    public void decode() throws JavaLayerException, IOException {
        // play() decodes on the calling thread until the stream ends, so samples is complete by
        // the time decode() returns.
        decoder = new javazoom.jl.player.advanced.AdvancedPlayer(source.openStream(), this);
        decoder.play();
    }

    public float[] getSamples() {
        // The copy is sampleCount plus 32768 long, and every slot past sampleCount is zero; for
        // example, 1000 samples give a 33768-element array whose indices 1000 to 33767 hold 0.
        float[] samplesCopy = new float[sampleCount + 32768];
        for (int i = 0; i < samplesCopy.length; i++) {
            if (i < sampleCount) {
                samplesCopy[i] = samples[i];
            } else {
                samplesCopy[i] = 0;
            }
        }
        return samplesCopy;
    }

    @Override
    public void write(short[] buffer, int start, int end) throws JavaLayerException {
        float[] scaledSamples = AudioUtils.toScaledFloats(buffer, 1.0f);
        short[] line = new short[buffer.length];
        // Grows to double the size or to the exact need, whichever is larger; for example, with
        // length 500000, sampleCount 499000 and end 2304, the need is 501304, so the array becomes
        // 1000000 long.
        if (sampleCount + end > samples.length) {
            samples = Arrays.copyOf(samples, Math.max(samples.length * 2, sampleCount + end));
        }
        int index = 0;
        for (int i = start; i < end; i++) {
            samples[sampleCount + index] = scaledSamples[i];
            line[index] = buffer[i];
            index++;
        }
        sampleCount += end;
    }

    @Override
    public void open(javazoom.jl.decoder.Decoder header) throws JavaLayerException {

    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void close() {

    }

    @Override
    public void flush() {

    }

    @Override
    public int getPosition() {
        return 0;
    }

    /**
     * Returns 0 both before and after decode(), because getPosition always yields 0.
     */
    public int getFrameCount() {
        if (decoder == null) {
            return 0;
        }
        return getPosition();
    }
}
