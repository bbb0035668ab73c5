/*
 * Converts 16-bit PCM samples to gain-scaled floats and measures loudness as the highest RMS over
 * fixed 512-sample windows. The two static methods are independent, but peakRms takes floats such
 * as those toScaledFloats returns.
 */
package com.cydelix.mobile.android.audio.audiolib;

/**
 * A few audio utilities
 */
public class AudioUtils {

    public static float[] toScaledFloats(short[] data, float gain) {
        // Create floats
        float[] floats = new float[data.length];
        for (int i = 0; i < data.length; i++) {
            // Dividing by 32768 maps -32768 to exactly -1.0 and 32767 to about 0.99997 before gain
            // is applied; for example, 16384 with gain 2 gives 1.0.
            floats[i] = data[i] / 32768.0F * gain;
        }
        return floats;
    }

    public static float peakRms(float[] input) {
        final int WINDOW_SIZE = 512;
        float result = 0;
        float rms = 0;
        int n = 0;

        for (int i = 0; i < input.length; i++) {
            rms += input[i] * input[i];
            n++;
            // Windows don't overlap and a trailing partial window is dropped, so input shorter
            // than 512 samples returns 0.
            if (n == WINDOW_SIZE) {
                // A window of 512 values all equal to 0.5 gives sqrt(512*0.25/512) = 0.5.
                float windowRms = (float) Math.sqrt(rms * (1f / WINDOW_SIZE));
                if (windowRms > result) { result = windowRms; }
                rms = 0f;
                n = 0;
            }
        }

        return result;
    }

}
