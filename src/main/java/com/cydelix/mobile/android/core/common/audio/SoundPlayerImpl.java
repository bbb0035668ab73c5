/*
 * Plays a sound by first fetching its file from the media repository off the main thread, then
 * building a fresh MediaPlayer for it on the main thread. At most one MediaPlayer is held, and it
 * is torn down by stop, by completion or a playback error, by an interrupting play, or when the
 * file is rejected. The caller's completion listener is copied into an active slot when playback
 * starts, so a listener swapped in mid-playback hears only about later sounds. Error consumers are
 * told of playback and fetch failures.
 */
package com.cydelix.mobile.android.core.common.audio;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.cydelix.mobile.android.core.common.command.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SoundPlayerImpl implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, SoundPlayer {

    private final MediaRepository soundService;
    /**
     * Null when idle; set in startPlayback and cleared again by stop, onCompletion or release.
     */
    private MediaPlayer player;
    /**
     * Listener chosen by callers for the next playback; it is also told, with a null player, when
     * a fetch fails while nothing plays.
     */
    private OnCompletionListener configuredListener;
    /**
     * Listener bound to the playback in progress; cleared when callers configure a different one.
     */
    private OnCompletionListener activeListener;

    /**
     * False by default, so a play request arriving while a player exists is dropped.
     */
    private boolean interruptible = false;

    private Consumer<Throwable> errorConsumer;
    private Consumer<Throwable> downloadErrorConsumer;

    SoundPlayerImpl(MediaRepository soundService) {
        this.soundService = soundService;
    }

    @Override
    public void play(final SoundDescriptor sound) {
        // The file is fetched on the io scheduler and delivered on the main thread, so
        // startPlayback runs on the main thread.
        soundService.get(sound)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<File>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        playFile(file);
                    }

                    public void playFile(File file) {
                        startPlayback(file, sound);
                    }

                    @Override
                    public void onError(Throwable error) {
                        timber.log.Timber.e(error, SoundPlayerImpl.class.getName(), "Failed to play sound: " + sound);
                        if (downloadErrorConsumer != null) {
                            // Consumer exceptions are logged and swallowed so the completion step
                            // below still runs.
                            try {
                                downloadErrorConsumer.accept(error);
                            } catch (Exception e) {
                                timber.log.Timber.e(e, "Failed while calling download error consumer");
                            }
                        }
                        // The failure is reported as a completion with a null player, but only
                        // when nothing is playing right now.
                        if ((player == null) || (!player.isPlaying())) {
                            invokeCompletion(null, configuredListener);
                        }
                    }
                });
    }

    @Override
    public void stop() {
        // Tears the player down without calling any completion listener.
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void resume() {
        // On a paused player, start continues from the paused position.
        if (player != null) {
            player.start();
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        // Both position and duration report 0 when no player exists, for example after stop or
        // completion.
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public void setInterruptible(boolean interruptible) {
        this.interruptible = interruptible;
    }

    @Override
    public boolean isInterruptible() {
        return interruptible;
    }

    @Override
    public void setCompletionListener(OnCompletionListener listener) {
        configuredListener = listener;
        // When the listener differs, the sound in progress ends without telling anyone; the new
        // listener applies from the next playback.
        if (activeListener != listener) {
            activeListener = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is released before the listener runs, so the listener receives a released
        // instance; the field is nulled only after the listener returns.
        mp.stop();
        mp.reset();
        mp.release();
        invokeCompletion(mp, activeListener);
        player = null;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (errorConsumer != null) {
            RuntimeException ex = new RuntimeException("Failed to play sound. Media-player error: what["
                    + what + "] extra[" + extra + "]");
            try {
                errorConsumer.accept(ex);
            } catch (Exception e) {
                timber.log.Timber.e(e, "Failed while calling error consumer");
            }
        }
        return false;
    }

    @Override
    public void setDownloadErrorConsumer(Consumer<Throwable> downloadErrorConsumer) {
        this.downloadErrorConsumer = downloadErrorConsumer;
    }

    @Override
    public void setErrorConsumer(Consumer<Throwable> errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    /**
     * Calls the {@link OnCompletionListener#onCompletion(MediaPlayer)} method with the
     * correct parameters and resets the active listener if neccessary.
     *
     * @param mp       The MediaPlayer for the callback.
     * @param listener The listener to be called.
     */
    @SuppressWarnings("PMD.AvoidReassigningParameters")
    private void invokeCompletion(MediaPlayer mp, OnCompletionListener listener) {
        // Afterwards activeListener survives only if it is the listener just invoked. For example,
        // reporting a fetch failure to configuredListener while activeListener holds another
        // object clears activeListener.
        if (listener != null) {
            listener.onCompletion(mp);
            if (listener != activeListener) {
                activeListener = null;
            }
        }
    }

    private void startPlayback(File mediaFile, SoundDescriptor soundFile) {

        // Optionally we can stop the current playback and play the new sound:
        if (player != null) {
            // An interrupted player is torn down without notifying its listener.
            if (interruptible) {
                player.stop();
                player.reset();
                player.release();
            } else {
                return;
            }
        }

        // Binds the caller's current listener to this playback before any callback can fire.
        activeListener = configuredListener;

        player = new MediaPlayer();
        try {
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
            // The stream is closed right after setDataSource returns, which the platform documents
            // as allowed for a file descriptor.
            try (FileInputStream in = new FileInputStream(mediaFile)) {
                player.setDataSource(in.getFD());
            }
            // Playback starts from the prepared callback rather than by a direct start call here.
            player.setOnPreparedListener(MediaPlayer::start);
            // Files of 500 bytes or fewer are never prepared. For example, a 0-byte download goes
            // to release, which reports completion at once without any sound.
            if (mediaFile.length() > 500) {
                player.prepare();
            } else {
                release();
            }
        } catch (IOException e) {
            // Read failures, including a missing file, are reported as completion through release.
            timber.log.Timber.e(e, "Error reading sound");
            release();
        }
    }

    private void release() {
        // Unlike onCompletion, the listener here gets the player before reset and release; the
        // caller must ensure player is non-null.
        invokeCompletion(player, activeListener);
        player.reset();
        player.release();
        player = null;
    }
}
