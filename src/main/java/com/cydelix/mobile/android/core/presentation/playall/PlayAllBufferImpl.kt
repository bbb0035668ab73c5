package com.cydelix.mobile.android.core.presentation.playall

import com.cydelix.mobile.android.core.data.entities.TrainerItem

/**
 * Keeps an ordered list of items and a cursor over it; every method is synchronized on this
 * instance, so the index and list change together.
 */
class PlayAllBufferImpl : PlayAllBuffer {

    private val buffer = mutableListOf<TrainerItem>()

    private var index = 0

    @Synchronized
    override fun set(trainerItems: List<TrainerItem>) {

        // store the ID of the current element, if any
        var currentID: String? = null
        // When the buffer is empty or the index is out of range, there is no current item to keep.
        if (index < buffer.size) {
            currentID = buffer[index].id
        }

        // replace the buffer value with new one
        buffer.clear()
        buffer.addAll(trainerItems)

        // try to restore the previous position if the element still exists
        if (currentID != null) {
            // If the current item is gone from the new list, seekTo throws and the cursor falls
            // back to the first item; with no previous item the index stays as it was.
            try {
                seekTo(currentID)
            } catch (ex: IllegalArgumentException) {
                // just set the index to 0
                index = 0
            }
        }
    }

    @Synchronized
    override fun previous() {
        if (index != 0) {
            index--
        }
    }

    @Synchronized
    override fun next() {
        // Stops at the last item rather than wrapping, and leaves the index at 0 when the buffer
        // is empty.
        if (buffer.isNotEmpty() && index != buffer.size - 1) {
            index++
        }
    }

    @Synchronized
    override fun seekTo(id: String) {

        // check if it's already in the correct place
        if (index < buffer.size && buffer[index].id == id) {
            return
        }

        // else, find its position
        for ((i, item) in buffer.withIndex()) {
            if (item.id == id) {
                index = i
                return
            }
        }

        // Leaves the index unchanged when the id is not present.
        throw IllegalArgumentException("Cannot find item $id")
    }

    @Synchronized
    override fun clear() {
        buffer.clear()
        index = 0
    }

    @Synchronized
    override fun reset() {
        index = 0
    }

    @Synchronized
    override fun getCurrent(block: (trainerItem: TrainerItem) -> Unit) {
        // Does nothing when the buffer is empty, so callers never get an item then.
        if (index < buffer.size) {
            block(buffer[index])
        }
    }

    @Synchronized
    override fun fromCurrent(block: (trainerItem: TrainerItem) -> Unit) {
        if (index < buffer.size) {
            // Visits the current item and everything after it, e.g. index 2 of 5 visits items 2, 3
            // and 4.
            for (i in index until buffer.size) {
                block(buffer[i])
            }
        }
    }
}
