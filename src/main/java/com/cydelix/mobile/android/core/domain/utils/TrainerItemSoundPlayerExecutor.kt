package com.cydelix.mobile.android.core.domain.utils

import com.cydelix.mobile.android.core.data.entities.TrainerItem

/**
 * Plays the sounds of trainer items one after another, in the order they are queued.
 */
interface TrainerItemSoundPlayerExecutor {
    fun play(trainerItem: TrainerItem)

    /**
     * The listener setters all accept null.
     */
    fun onStartPlayingItem(onStartPlayingItemListener: ((trainerItem: TrainerItem) -> Unit)?)

    fun onError(onErrorListener: ((throwable: Throwable) -> Unit)?)

    fun onFinishedPlayingQueuedItems(onFinishedPlayingQueuedItemsListener: (() -> Unit)?)

    fun onFinishedPlayingItem(onFinishedPlayingItemListener: ((trainerItem: TrainerItem) -> Unit)?)

    fun pause()

    fun resume()

    fun isPlaying(): Boolean

    fun isStopped(): Boolean

    fun stop()

    fun flush()

    fun signalAllItemsQueued()
}
