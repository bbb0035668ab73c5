/*
 * Java binding to the native library AudioLib, which is loaded once when the class initialises;
 * its methods cover setup and teardown, speech processing of live samples, loading a reference
 * channel in prepare, load and finalize order, and RMS, match and rating readouts.
 */
package com.cydelix.mobile.android.audio.audiolib;

public class AudioLibWrapper {

    public native void initAnalyserLib();
    public native void destroyAnalyserLib();
    public native boolean process(float[] samples, int count);
    public native float prepareLoadChannel();
    public native void loadChannel(float[] samples, int count, float gain);
    public native void finalizeLoadChannel();
    public native void updateRMS(float[] samples, int count);
    public native float getRMS();
    public native float getMatch();
    public native float getRating();

    static {
        System.loadLibrary("AudioLib");
    }

}
