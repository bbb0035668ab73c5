/*
 * Records a microphone clip into a cache file, then switches to a confirmation view that plays the
 * clip back and reports confirm, reject, playback-done or skip to a listener. A tap on the audio
 * button while idle creates a new .3gp path and starts the recorder. It also schedules two timer
 * tasks: a one-shot 60-second timeout, and a 100 ms poll whose peak level drives the button's
 * fill. A second tap, the timeout or stopRecordingIfActive all end in cancelRecording, which stops
 * the recorder, shows the confirmation view and starts playback. The recorder field is shared with
 * the timer thread, and both sides guard it by synchronizing on this view.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydelix.mobile.android.core.lessonplayer.R;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecordBar extends RelativeLayout implements MediaPlayer.OnCompletionListener, View.OnClickListener {

    private MediaRecorder recorder;
    /**
     * Written on the UI thread; the timeout callback reads it only after it has been posted back
     * to the UI thread.
     */
    private boolean recording = false;
    private String outputPath;

    private RecordDoneListener listener;
    private AudioButton audioButton;
    private ImageView skipButton;

    /**
     * Each Timer runs its tasks on its own background thread; the Timers are reused across
     * recordings, and each recording cancels only its own tasks.
     */
    private Timer timeoutTimer = new Timer();
    private Timer amplitudeTimer = new Timer();
    private RecordTimeoutTask timeoutTask;
    private AmplitudeTask amplitudeTask;

    public AudioRecordBar(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {

        inflate(getContext(), R.layout.audiorecordbar, this);

        findViewById(R.id.audiorecordbar_confirmation_yes).setOnClickListener(this);
        findViewById(R.id.audiorecordbar_confirmation_no).setOnClickListener(this);

        audioButton = (AudioButton) findViewById(R.id.audiorecordbar_audiobutton);
        audioButton.setOnClickListener(this);

        skipButton = (ImageView) findViewById(R.id.audiorecordbar_skip);
        // The skip button starts active and grey; a recording dims it and removes its listener
        // until that clip is rejected.
        skipButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey));
        skipButton.setOnClickListener(this);

        showRecordingState();
    }

    private void showRecordingState() {
        findViewById(R.id.audiorecordbar_recording).setVisibility(VISIBLE);
        findViewById(R.id.audiorecordbar_confirmation).setVisibility(GONE);
    }

    private void showConfirmationState() {
        findViewById(R.id.audiorecordbar_recording).setVisibility(GONE);
        findViewById(R.id.audiorecordbar_confirmation).setVisibility(VISIBLE);
    }

    /**
     * Expects outputPath to be set already, which onClick does just before calling. MediaRecorder
     * needs the source, then the output format, then the file and encoder, all before prepare.
     */
    private void startRecording() {
        audioButton.setState(AudioButton.AudioButtonState.RECORD);
        recording = true;
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(outputPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            recorder.prepare();

            timeoutTask = new RecordTimeoutTask();
            // One minute is the hard limit; the task itself only posts back to the UI thread.
            timeoutTimer.schedule(timeoutTask, 60000);

            amplitudeTask = new AmplitudeTask();
            // The first poll comes after 100 ms and then every 100 ms, about ten button updates a
            // second.
            amplitudeTimer.schedule(amplitudeTask, 100, 100);

            recorder.start();
            // getMaxAmplitude reports the peak since its previous call, so this call resets the
            // measure as the clip begins.
            new Thread(recorder::getMaxAmplitude).start();
        } catch (IOException ioe) {
            // prepare throws before either timer task is scheduled, so resetting the flag and the
            // button is enough to return to idle.
            recording = false;
            audioButton.setState(AudioButton.AudioButtonState.IDLE);
        }
    }

    private void stopRecording() {
        // The flag is cleared before taking the lock, so a posted timeout that runs later sees the
        // bar as idle.
        audioButton.setState(AudioButton.AudioButtonState.IDLE);
        recording = false;
        // Holding the lock while stopping, releasing and nulling means the amplitude task either
        // finishes its read first or afterwards finds null and returns.
        synchronized (this) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop fails when no audio data has been captured yet
            }
            recorder.release();
            recorder = null;
        }
    }

    public void playRecording() {
        if(outputPath == null) {
            return;
        }

        // A new player is created on each call; it is released in onCompletion after normal
        // playback, or here when setup throws.
        final MediaPlayer player = new MediaPlayer();
        player.setOnCompletionListener(this);

        try {
            player.setDataSource(outputPath);
            player.prepare();
            player.start();
        } catch(IOException ioe) {
            player.release();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.audiorecordbar_audiobutton) {
            if(!recording) {
                // getExternalCacheDir returns null when shared storage is unavailable, so the
                // internal cache serves as fallback.
                File cacheDir = getContext().getExternalCacheDir();
                if(cacheDir == null) {
                    cacheDir = getContext().getCacheDir();
                }
                // The current time in milliseconds becomes the file name, so each recording gets
                // its own file.
                outputPath = cacheDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".3gp";
                startRecording();

                skipButton.setOnClickListener(null);
                skipButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey25));
            } else {
                stopRecordingIfActive();
            }
        } else if (id == R.id.audiorecordbar_confirmation_yes) {
            notifyConfirmed();
        } else if (id == R.id.audiorecordbar_confirmation_no) {
            // Rejecting discards the clip, returns to the recording view and re-enables skip so
            // the user can record again or skip.
            deleteRecording();
            showRecordingState();

            skipButton.setOnClickListener(this);
            skipButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.cydelix_grey));

            notifyRejected();
        } else if (id == R.id.audiorecordbar_skip) {
            // Skip deletes any clip on disk and notifies the listener without changing which view
            // is shown.
            deleteRecording();
            notifySkipped();
        }
    }

    private void cancelRecording() {
        // Polling stops first so no amplitude update is posted after the button has gone back to
        // idle.
        if(amplitudeTask != null) {
            amplitudeTask.cancel();
        }

        stopRecording();
        showConfirmationState();
        // The listener's onPlaybackDone fires from onCompletion once this playback ends.
        playRecording();
    }

    private void deleteRecording() {
        if(outputPath != null) {
            new File(outputPath).delete();
        }

        // Clearing the path makes hasRecording false and playRecording a no-op until the next
        // recording; the result of delete is not checked.
        outputPath = null;
    }

    public void setOnRecordDoneListener(RecordDoneListener listener) {
        this.listener = listener;
    }

    public void notifyConfirmed() {
        if(listener != null) {
            listener.onConfirmed();
        }
    }

    private void notifyRejected() {
        if(listener != null) {
            listener.onRejected();
        }
    }

    public void notifyPlaybackDone() {
        if(listener != null) {
            listener.onPlaybackDone();
        }
    }

    public void notifySkipped() {
        if(listener != null) {
            listener.onSkipped();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is the one created in playRecording and is released here.
        mp.release();
        notifyPlaybackDone();
    }

    public boolean hasRecording() {
        // Needs both a path and a file on disk, so it is false after deleteRecording or if the
        // file was never written.
        return outputPath != null && new File(outputPath).exists();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window removes the cache file of the current clip.
        deleteRecording();
    }

    public void stopRecordingIfActive() {
        if(recording) {
            // Cancelling the timeout here keeps a stale task from firing during a later recording
            // and cutting it short.
            if(timeoutTask != null) {
                timeoutTask.cancel();
            }

            cancelRecording();
        }
    }

    private class RecordTimeoutTask extends TimerTask {
        @Override
        public void run() {
            // run executes on the Timer thread; post moves the stop onto the UI thread, where the
            // views and the flag are handled.
            post(this::onTimeout);
        }

        private void onTimeout() {
            // The user may have stopped the recording between the post and this call, so the flag
            // is checked again.
            if(recording) {
                cancelRecording();
            }
        }
    }

    private class AmplitudeTask extends TimerTask {
        @Override
        public void run() {
            final float amplitude;
            synchronized (AudioRecordBar.this) {
                if(recorder == null) {
                    return;
                }
                // normalize 0-32767 to 0-1
                amplitude = (float) recorder.getMaxAmplitude() / 32767f;
            }
            // The value is read under the lock, but the view update is posted to the UI thread
            // after the lock is released.
            post(() -> setAmplitude(amplitude));
        }

        private void setAmplitude(float amplitude) {
            audioButton.setPercentage(amplitude);
        }
    }

    /**
     * All callbacks arrive on the UI thread, from click handlers or onCompletion.
     */
    interface RecordDoneListener {
        void onConfirmed();
        void onRejected();
        void onPlaybackDone();
        void onSkipped();
    }
}
