/*
 * Second-order recursive lowpass filter. The constructor derives the coefficients from cutoff,
 * sample rate and q, and pushSample runs one step of the difference equation, keeping the last two
 * inputs and outputs as state. filter feeds a short buffer through pushSample, so state carries
 * across calls and a stream split into chunks is filtered as one continuous signal.
 */
package com.cydelix.mobile.android.audio.audiolib;

/**
 * IIR lowpass filter
 */
public class IirFilter {

    private float normalization;
    private float cotangent;
    private float gainNumerator;
    private float numerator0;
    private float coefficient1;
    private float coefficient2;

    private float[] inputHistory = new float[2];
    private float[] outputHistory = new float[3];

    public IirFilter(float cutoff, int sampleRate, float q) {
        // cotangent is 1/tan(pi*cutoff/sampleRate); with cutoff = sampleRate/4 it is 1, so with q
        // = 1 normalization is 1/3, gainNumerator 2/3, coefficient1 0 and coefficient2 1/3.
        cotangent = 1 / (float) Math.tan(Math.PI * cutoff / sampleRate);
        normalization = 1 / (1 + q * cotangent + cotangent * cotangent);
        gainNumerator = 2 * normalization;
        numerator0 = normalization;
        coefficient1 = 2 * (1 - cotangent * cotangent) * normalization;
        // The feed-forward terms sum to 4*normalization and 1 + coefficient1 + coefficient2 also
        // equals 4*normalization, so a constant input passes with unity gain.
        coefficient2 = (1 - q * cotangent + cotangent * cotangent) * normalization;
    }

    public void pushSample(float input) {
        // Computes y = n*x + 2n*x[-1] + n*x[-2] - coefficient1*y[-1] - coefficient2*y[-2] from the
        // previous two inputs and outputs, before the histories shift.
        float output = normalization * input + gainNumerator * inputHistory[0] +
                numerator0 * inputHistory[1] - coefficient1 * outputHistory[0] -
                coefficient2 * outputHistory[1];
        // Shifting oldest-first ensures each slot is read before it is overwritten.
        inputHistory[1] = inputHistory[0];
        inputHistory[0] = input;
        outputHistory[2] = outputHistory[1];
        outputHistory[1] = outputHistory[0];
        outputHistory[0] = output;
    }

    public float getLastOutput() {
        return outputHistory[0];
    }

    public short[] filter(short[] input) {
        short[] output = new short[input.length];
        for (int i = 0; i < input.length; i++) {
            pushSample(input[i]);
            // The cast to short truncates toward zero; values beyond the short range keep only the
            // low 16 bits of the int conversion.
            output[i] = (short) getLastOutput();
        }
        return output;
    }

}
