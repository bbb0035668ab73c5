/*
 * Runs one session that records speech and scores it against a reference file. load() decodes the
 * file into the native analyser's reference channel, and start() launches an AudioRecorder, whose
 * blocks arrive in onBuffer on the main thread, where they are gain-scaled and passed to the
 * native process call. A stateless4j state machine tracks the session from init or loading,
 * through waiting for and hearing speech, to a two-phase stop that checks every 200 ms until no
 * new block has arrived since the previous check. When the stop settles, the rating and match are
 * read, the native library is destroyed and the finish listener is called; in playback mode the
 * blocks only update RMS.
 */
package com.cydelix.mobile.android.audio.audiolib;

import static com.cydelix.mobile.android.audio.audiolib.SpeechDetector.State.*;
import static com.cydelix.mobile.android.audio.audiolib.SpeechDetector.Trigger.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.io.File;

public class SpeechDetector implements AudioRecorder.BufferListener {

    /**
     * Single source of session state; every query below reads getState(), and every change goes
     * through fire().
     */
    com.github.oxo42.stateless4j.StateMachine<State, Trigger> stateMachine;
    Context context;
    FinishedListener finishListener;
    AudioFileLoader loader;
    AudioRecorder recorder;
    /**
     * Count of blocks consumed in this session; it indexes the recorder's ring and drives the
     * 100-block limit and getScore.
     */
    int frameCount = 0;
    private AudioLibWrapper wrapper;
    private float rating;
    private float match;
    private RmsListener rmsListener;
    private boolean playbackMode;
    /**
     * Guard read at fire time, so from INIT recording may start only while playbackMode is true;
     * otherwise a reference has to be loaded first.
     */
    private com.github.oxo42.stateless4j.delegates.Func<Boolean> playbackSupplier = new com.github.oxo42.stateless4j.delegates.Func<Boolean>() {
        @Override
        public Boolean call() {
            return getPlaybackMode();
        }

        public Boolean getPlaybackMode() {
            return playbackMode;
        }
    };
    public SpeechDetector(Context context) {
        this.context = context;
        wrapper = new AudioLibWrapper();
        wrapper.initAnalyserLib();
        frameCount = 0;
        playbackMode = false;
        stateMachine = new com.github.oxo42.stateless4j.StateMachine<State, Trigger>(STATE_INIT);
        configureTransitions();
    }

    private void configureTransitions() {
        try {
            // The two TRY_STOP states do not accept TRIGGER_STOP; stop() returns early in them
            // instead.
            stateMachine.configure(STATE_INIT)
                .permitIf(TRIGGER_START_RECORDING, STATE_RECORDING_WAIT_SPEAKING, playbackSupplier::call)
                .permit(TRIGGER_START_LOADING, STATE_LOADING)
                .permit(TRIGGER_STOP, STATE_STOPPED);
            stateMachine.configure(STATE_LOADING)
                .permit(TRIGGER_FINISH_LOADING, STATE_LOADING_FINISHED)
                .permit(TRIGGER_STOP, STATE_STOPPED);
            stateMachine.configure(STATE_LOADING_FINISHED)
                .permit(TRIGGER_START_RECORDING, STATE_RECORDING_WAIT_SPEAKING)
                .permit(TRIGGER_STOP, STATE_STOPPED);
            stateMachine.configure(STATE_RECORDING_WAIT_SPEAKING)
                .permit(TRIGGER_START_SPEAKING, STATE_RECORDING_IS_SPEAKING)
                .permit(TRIGGER_STOP, STATE_TRY_STOP_WAIT_UNTIL_BUFFER_EMPTY);
            stateMachine.configure(STATE_RECORDING_IS_SPEAKING)
                .permit(TRIGGER_FINISH_SPEAKING, STATE_TRY_STOP_WAIT_UNTIL_BUFFER_EMPTY)
                .permit(TRIGGER_STOP, STATE_TRY_STOP_WAIT_UNTIL_BUFFER_EMPTY);
            // The stop handshake: ASSUME is entered before each 200 ms wait, and a block arriving
            // during the wait moves the machine back to WAIT.
            stateMachine.configure(STATE_TRY_STOP_WAIT_UNTIL_BUFFER_EMPTY)
                .permit(TRIGGER_ASSUME_BUFFER_EMPTY, STATE_TRY_STOP_ASSUME_BUFFER_EMPTY);
            stateMachine.configure(STATE_TRY_STOP_ASSUME_BUFFER_EMPTY)
                .permit(TRIGGER_BUFFER_NOT_EMPTY, STATE_TRY_STOP_WAIT_UNTIL_BUFFER_EMPTY)
                .permit(TRIGGER_BUFFER_EMPTY, STATE_STOPPED);

        } catch (Exception e) {
        }
    }

    private void fire(Trigger event) {
        try {
            // A trigger not permitted in the current state throws here, and the exception is
            // handed to the default uncaught exception handler instead of propagating to the
            // caller.
            stateMachine.fire(event);
        } catch (final Exception exception) {
            final Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            exceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    public void setPlaybackMode(boolean playbackMode) {
        this.playbackMode = playbackMode;
    }

    public void setFinishListener(FinishedListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setRmsListener(RmsListener rmsListener) {
        this.rmsListener = rmsListener;
    }

    /**
     * frameCount is reset even when the call returns early.
     */
    public void start() {
        frameCount = 0;
        // isBusy covers STOPPED as well, so a detector that has stopped never records again.
        if (isBusy()) {
            return;
        }
        fire(TRIGGER_START_RECORDING);

        recorder = new AudioRecorder(this);
        // The loader's decoded frame count becomes the recorder's target rate only when it is
        // nonzero; otherwise the recorder keeps 44100.
        if (loader != null && loader.getDecodedFrames() != 0) {
            recorder.setSampleRate(loader.getDecodedFrames());
        }
        recorder.start();
    }

    private boolean isBusy() {
        return isStopping() || isStopped();
    }

    /**
     * Called from block processing on silence or timeout; the check keeps a stop from starting
     * twice or before a recorder exists.
     */
    private void retryStopIfIdle() {
        if (!isBusy() && recorder != null) {
            stop();
        }
    }

    public void stop() {
        if (isStopped() || isStopping()) {
            return;
        }
        // Before recording has begun there is no recorder thread to stop, so release cancels the
        // loader and ends the session at once.
        if (isStartingOrLoading()) {
            release();
            return;
        }

        fire(TRIGGER_STOP);

        recorder.stopRequested = true;
        // Blocks the caller until the recorder's loop finishes its current read and releases the
        // microphone.
        joinRecorder();

        checkBufferDrained();
    }

    private void joinRecorder() {
        try {
            recorder.join();
        } catch (InterruptedException ignored) {
        }
    }

    private void release() {
        releaseLoader();
        fire(TRIGGER_STOP);
        wrapper.destroyAnalyserLib();
        if (finishListener != null) {
            finishListener.finished();
        }
    }

    private void checkBufferDrained() {
        // On the first call the state is WAIT after TRIGGER_STOP, so at least one 200 ms wait
        // always happens before finishStop.
        if (stateMachine.getState() == STATE_TRY_STOP_ASSUME_BUFFER_EMPTY) {
            finishStop();
        } else {
            scheduleBufferCheck();
        }
    }

    private void scheduleBufferCheck() {
        fire(TRIGGER_ASSUME_BUFFER_EMPTY);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                checkBufferDrained();
            }
        }, 200);
    }

    private void finishStop() {
        // Scores must be read before destroyAnalyserLib tears down the native state that holds
        // them.
        captureScores();
        wrapper.destroyAnalyserLib();
        fire(TRIGGER_BUFFER_EMPTY);
        if (finishListener != null) {
            finishListener.finished();
        }
    }

    private void captureScores() {
        rating = wrapper.getRating();
        match = wrapper.getMatch();
    }

    /**
     * Only valid from INIT; a previous loader is cancelled before the new one starts.
     */
    public void load(File file, final LoadingFinishedListener listener) {
        fire(TRIGGER_START_LOADING);
        releaseLoader();
        loader = AudioFileLoader.create(file, wrapper);
        // start decodes the whole file on this thread before returning, and the chunked loading
        // then continues on its Handler; listener must not be null because onLoaded calls it
        // unchecked.
        loader.start(new AudioFileLoader.LoadedListener() {
            public void onLoaded() {
                fire(TRIGGER_FINISH_LOADING);
                listener.loadingFinished();
            }
        });
    }

    private void releaseLoader() {
        if (loader != null) {
            loader.cancel();
        }
    }

    public float getScore() {
        // The 100-block limit is checked with greater-than in isRecordingTooLong, but the score is
        // already 0 at exactly 100 blocks.
        if (frameCount >= 100) {
            return 0;
        }
        return rating;
    }

    private void processSamples(short[] buffer) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".sharedprefs", Context.MODE_PRIVATE);
        // The stored mic_gain, default 40, is passed as the scale factor when converting shorts to
        // floats.
        float[] samples = AudioUtils.toScaledFloats(buffer, prefs.getInt("mic_gain", 40));
        if (playbackMode) {
            updateRmsOnly(samples);
        } else {
            boolean speaking = wrapper.process(samples, samples.length);
            notifyRms();
            handleDetection(speaking);
        }
    }

    /**
     * Speech only counts while waiting for it; silence stops only after speech was heard, while
     * exceeding 100 blocks stops in either recording state.
     */
    private void handleDetection(boolean speaking) {
        if (isSpeaking(speaking)) {
            fire(TRIGGER_START_SPEAKING);
        } else if (isSilent(speaking) || isRecordingTooLong()) {
            retryStopIfIdle();
        }
    }

    private void notifyRms() {
        if (rmsListener != null) {
            rmsListener.rmsChanged(wrapper.getRMS());
        }
    }

    private boolean isRecordingTooLong() {
        return frameCount > 100;
    }

    private boolean isSilent(boolean speaking) {
        return !speaking && stateMachine.getState() == STATE_RECORDING_IS_SPEAKING;
    }

    private boolean isSpeaking(boolean speaking) {
        return speaking && stateMachine.getState() == STATE_RECORDING_WAIT_SPEAKING;
    }

    private void updateRmsOnly(float[] samples) {
        wrapper.updateRMS(samples, samples.length);
        notifyRms();
    }

    @Override
    public void onBuffer(AudioRecorder recorder) {
        // While stopping, blocks are not analysed but mark the buffer as not empty, which forces
        // another 200 ms check.
        if (isStopping()) {
            if (stateMachine.getState() == STATE_TRY_STOP_ASSUME_BUFFER_EMPTY) {
                fire(TRIGGER_BUFFER_NOT_EMPTY);
            }
            return;
        }
        // Failures in processing a block are swallowed, so one bad block does not end the callback
        // chain.
        try {
            readBuffer();
        } catch (Exception e) {
        }
    }

    private void readBuffer() {
        // One callback is posted per stored block, so frameCount tracks the recorder's
        // bufferIndex; for example, frameCount 5 reads slot 5 and becomes 6.
        short buffer[] = recorder.buffers[frameCount % recorder.buffers.length];
        frameCount++;
        processSamples(buffer);
    }

    private boolean isStartingOrLoading() {
        return stateMachine.getState() == STATE_INIT || stateMachine.getState() == STATE_LOADING || stateMachine.getState() == STATE_LOADING_FINISHED;
    }

    private boolean isStopping() {
        return stateMachine.getState() == STATE_TRY_STOP_ASSUME_BUFFER_EMPTY ||
            stateMachine.getState() == STATE_TRY_STOP_WAIT_UNTIL_BUFFER_EMPTY;
    }

    private boolean isStopped() {
        return stateMachine.getState() == STATE_STOPPED;
    }

    enum State {
        STATE_INIT,
        STATE_LOADING,
        STATE_LOADING_FINISHED,
        STATE_RECORDING_WAIT_SPEAKING,
        STATE_RECORDING_IS_SPEAKING,
        STATE_TRY_STOP_WAIT_UNTIL_BUFFER_EMPTY,
        STATE_TRY_STOP_ASSUME_BUFFER_EMPTY,
        STATE_STOPPED,
    }

    enum Trigger {
        TRIGGER_START_LOADING,
        TRIGGER_FINISH_LOADING,
        TRIGGER_START_RECORDING,
        TRIGGER_START_SPEAKING,
        TRIGGER_FINISH_SPEAKING,
        TRIGGER_ASSUME_BUFFER_EMPTY,
        TRIGGER_BUFFER_NOT_EMPTY,
        TRIGGER_BUFFER_EMPTY,
        TRIGGER_STOP
    }

    public interface FinishedListener {
        void finished();
    }

    public interface RmsListener {
        void rmsChanged(float rms);
    }

    public interface LoadingFinishedListener {
        void loadingFinished();
    }

}
