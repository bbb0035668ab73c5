/*
 * Changes a block of 16-bit samples from sourceRate to targetRate by first lowpass filtering at
 * half the target rate and then linearly interpolating. The single IirFilter is kept across
 * resample calls, so its history carries from one block to the next.
 */
package com.cydelix.mobile.android.audio.audiolib;

public class Resampler {

    private int sourceRate;
    private int targetRate;

    private IirFilter filter;

    public Resampler(int sourceRate, int targetRate) {
        this.sourceRate = sourceRate;
        this.targetRate = targetRate;
        // Cutoff is targetRate/2 at the source rate with q = 1; for 44100 to 16000 the cutoff is
        // 8000 Hz.
        filter = new IirFilter(targetRate / 2f, sourceRate, 1f);
    }

    private short[] linearResample(short[] input) {
        float resampleRatio = (float) sourceRate / targetRate;
        // Length is truncated, so 1000 samples at ratio 2.75625 give 362, and empty input gives
        // empty output.
        short[] output = new short[(int) (input.length / resampleRatio)];
        for (int i = 0; i < output.length; i++) {
            // At ratio 2.75625, output i = 1 reads position 2.75625 and blends input[2] at weight
            // 0.24375 with input[3] at 0.75625.
            float inputIdx = i * resampleRatio;
            float alpha = inputIdx - (float) Math.floor(inputIdx);
            short firstSample = input[(int) inputIdx];
            short secondSample;
            int secondIdx = (int) inputIdx;
            // At the last input index there is no right neighbour, so the sample is blended with
            // itself.
            if (secondIdx < input.length - 1) {
                secondIdx++;
                secondSample = input[secondIdx];
            } else {
                secondSample = input[(int) inputIdx];
            }
            output[i] = (short) ((1 - alpha) * firstSample + alpha * secondSample);
        }
        return output;
    }

    public short[] resample(short[] input) {
        return linearResample(filter.filter(input));
    }

}
