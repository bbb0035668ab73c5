/*
 * Plays trainer items' sounds in the order their tasks were submitted to the executor. Each task
 * fetches the item's sound file from the media repository, waits for the current sound to end, and
 * then starts the shared MediaPlayer. The player's completion and error callbacks notify the
 * waitLock monitor, so the next task moves on when a sound ends or after ten seconds. stop and
 * flush swap in a new executor, which drops queued tasks; stop also releases and recreates the
 * player.
 */
package com.cydelix.mobile.android.core.domain.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.PowerManager
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository
import com.cydelix.mobile.android.core.data.entities.TrainerItem
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream

class SingleThreadTrainerItemSoundPlayerExecutor(
    private val context: Context,
    private val mediaRepository: MediaRepository,
    private val mediaPlayerProvider: MediaPlayerProvider
) : TrainerItemSoundPlayerExecutor {

    /**
     * Written by executor tasks and by callers of pause, resume and stop; isPlaying and isStopped
     * only read it.
     */
    private var playerState = PlayerState.STOPPED
    private var executor = ExecutorFactory.executorProvider.invoke()
    /**
     * Listeners start as no-op objects, and passing null to a setter installs a separate no-op
     * default.
     */
    private var onStartPlayingItemListener: ((trainerItem: TrainerItem) -> Unit) = InitialStartItemListener
    private var onErrorListener: ((throwable: Throwable) -> Unit) = InitialErrorListener
    private var onFinishedPlayingQueuedItemsListener: (() -> Unit) = InitialFinishedQueueListener
    private var onFinishedPlayingItemListener: ((trainerItem: TrainerItem) -> Unit) = InitialFinishedItemListener
    /**
     * Only this first player gets the partial wake mode, which keeps the CPU running during
     * playback.
     */
    private var mediaPlayer = mediaPlayerProvider.createNew().also {
        it.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
    }
    /**
     * Monitor shared by awaitPlaybackFinished (waits) and wakeThread (notifies).
     */
    private val waitLock: Object = Object()

    override fun play(trainerItem: TrainerItem) {
        executor.submit {
            // A null sound id makes !! throw inside the submitted task, before the repository is
            // called.
            mediaRepository
                .get(SoundDescriptor(trainerItem.sound?.id!!))
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.trampoline())
                .subscribe({ file ->
                    awaitPlaybackFinished()
                    // A task whose executor was shut down (stop or flush) while it waited plays
                    // nothing more.
                    if (Thread.currentThread().isInterrupted) return@subscribe

                    val player = mediaPlayer
                    // reset returns the player to idle so the next setDataSource is allowed after
                    // the previous item.
                    player.reset()
                    player.setOnCompletionListener {
                        onFinishedPlayingItemListener(trainerItem)
                        wakeThread()
                    }
                    // Returning false makes MediaPlayer also call the completion listener. An
                    // error therefore fires onFinishedPlayingItemListener and wakes the thread
                    // twice.
                    player.setOnErrorListener { _, _, _ ->
                        wakeThread()
                        false
                    }
                    // use closes the stream once setDataSource has taken the descriptor.
                    FileInputStream(file).use { player.setDataSource(it.fd) }
                    // prepare is synchronous, so the task blocks here until the file is ready.
                    player.prepare()
                    player.start()
                    playerState = PlayerState.PLAYING
                    onStartPlayingItemListener(trainerItem)
                }, {
                    onErrorListener(it)
                    playerState = PlayerState.STOPPED
                })
        }
    }

    override fun onStartPlayingItem(onStartPlayingItemListener: ((trainerItem: TrainerItem) -> Unit)?) {
        this.onStartPlayingItemListener = onStartPlayingItemListener ?: DefaultStartItemListener
    }

    override fun onError(onErrorListener: ((throwable: Throwable) -> Unit)?) {
        this.onErrorListener = onErrorListener ?: DefaultErrorListener
    }

    override fun onFinishedPlayingQueuedItems(onFinishedPlayingQueuedItemsListener: (() -> Unit)?) {
        this.onFinishedPlayingQueuedItemsListener = onFinishedPlayingQueuedItemsListener ?: DefaultFinishedQueueListener
    }

    override fun onFinishedPlayingItem(onFinishedPlayingItemListener: ((trainerItem: TrainerItem) -> Unit)?) {
        this.onFinishedPlayingItemListener = onFinishedPlayingItemListener ?: DefaultFinishedItemListener
    }

    /**
     * While paused, mediaPlayer.isPlaying is false, so the next task to reach
     * awaitPlaybackFinished does not wait.
     */
    override fun pause() {
        mediaPlayer.pause()
        playerState = PlayerState.PAUSED
    }

    override fun resume() {
        mediaPlayer.start()
        playerState = PlayerState.PLAYING
    }

    override fun isPlaying(): Boolean {
        return playerState == PlayerState.PLAYING
    }

    override fun isStopped(): Boolean {
        return playerState == PlayerState.STOPPED
    }

    override fun stop() {
        // shutdownNow interrupts a task blocked in waitLock.wait; that task then ends without
        // playing.
        executor.shutdownNow()
        // stop throws IllegalStateException when the player was never started, for example while
        // idle. That case is ignored so that release still runs.
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
        }
        mediaPlayer.release()
        mediaPlayer = mediaPlayerProvider.createNew()
        // Wakes a thread that may still be waiting on the monitor.
        wakeThread()
        executor = ExecutorFactory.executorProvider.invoke()
        playerState = PlayerState.STOPPED
    }

    override fun flush() {
        // Drops queued items and interrupts the running task. The current sound keeps playing, and
        // playerState is left as it is.
        executor.shutdownNow()
        executor = ExecutorFactory.executorProvider.invoke()
    }

    override fun signalAllItemsQueued() {
        // Runs only after every task submitted before it, so the listener fires once the last
        // queued sound ends. A stop or flush before then drops it.
        executor.submit {
            awaitPlaybackFinished()
            onFinishedPlayingQueuedItemsListener()
        }
    }

    // Blocks the executor thread while an item is playing, for at most ten seconds.
    private fun awaitPlaybackFinished() {
        synchronized(waitLock) {
            try {
                if (mediaPlayer.isPlaying) {
                    // With a 15-second sound, the waiting task gives up after 10 seconds, and its
                    // reset cuts that sound off.
                    waitLock.wait(10000)
                }
            } catch (e: InterruptedException) {
                // kept for the task, which then plays nothing more
                Thread.currentThread().interrupt()
            }
        }
    }

    private fun wakeThread() {
        synchronized(waitLock) {
            // notify wakes at most one waiting thread.
            waitLock.notify()
        }
    }

    private enum class PlayerState { PLAYING, PAUSED, STOPPED }

    /**
     * The Initial and Default listener objects behave the same way; both ignore their arguments.
     */
    private object InitialErrorListener : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }

    private object InitialFinishedItemListener : (TrainerItem) -> Unit {
        override fun invoke(trainerItem: TrainerItem) {}
    }

    private object InitialFinishedQueueListener : () -> Unit {
        override fun invoke() {}
    }

    private object InitialStartItemListener : (TrainerItem) -> Unit {
        override fun invoke(trainerItem: TrainerItem) {}
    }

    private object DefaultErrorListener : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {}
    }

    private object DefaultFinishedItemListener : (TrainerItem) -> Unit {
        override fun invoke(trainerItem: TrainerItem) {}
    }

    private object DefaultFinishedQueueListener : () -> Unit {
        override fun invoke() {}
    }

    private object DefaultStartItemListener : (TrainerItem) -> Unit {
        override fun invoke(trainerItem: TrainerItem) {}
    }

}
