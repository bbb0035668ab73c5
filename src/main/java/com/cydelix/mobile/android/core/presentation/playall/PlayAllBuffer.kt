package com.cydelix.mobile.android.core.presentation.playall

import com.cydelix.mobile.android.core.data.entities.TrainerItem

/**
 * The items the play-all service goes through, with a cursor on the one to play next.
 */
interface PlayAllBuffer {

    fun set(trainerItems: List<TrainerItem>)

    fun previous()

    fun next()

    fun seekTo(id: String)

    fun clear()

    fun reset()

    /**
     * Gives the item under the cursor to block rather than returning it.
     */
    fun getCurrent(block: (trainerItem: TrainerItem) -> Unit)

    fun fromCurrent(block: (trainerItem: TrainerItem) -> Unit)
}
