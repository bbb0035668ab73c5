/*
 * Describes a player that plays one sound at a time from a SoundDescriptor. It supports pause,
 * resume and position queries, a switch letting a new sound cut off the current one, and callbacks
 * for completion, playback errors and download errors.
 */
package com.cydelix.mobile.android.core.common.audio;

import android.media.MediaPlayer;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;

import com.cydelix.mobile.android.core.common.command.Consumer;

public interface SoundPlayer {

    void play(SoundDescriptor sound);

    void stop();

    void pause();

    void resume();

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    void setInterruptible(boolean interruptible);

    boolean isInterruptible();

    void setCompletionListener(MediaPlayer.OnCompletionListener listener);

    void setErrorConsumer(Consumer<Throwable> errorConsumer);

    void setDownloadErrorConsumer(Consumer<Throwable> downloadErrorConsumer);
}
