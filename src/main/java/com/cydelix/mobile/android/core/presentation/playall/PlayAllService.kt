package com.cydelix.mobile.android.core.presentation.playall

import io.reactivex.Observable

/**
 * Plays the review items one after another in the background.
 */
interface PlayAllService {

    val events: Observable<ReviewPlayEvent>

    val isPlaying: Boolean

    val isStopped: Boolean

    /**
     * itemId is nullable, so play can be called without naming an item.
     */
    fun play(itemId: String?)

    fun skipTo(itemId: String)

    fun pause()

    fun resume()

    fun stop()

    fun reset()
}
