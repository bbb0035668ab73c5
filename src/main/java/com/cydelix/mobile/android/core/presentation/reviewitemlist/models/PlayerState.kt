package com.cydelix.mobile.android.core.presentation.reviewitemlist.models

import android.view.View
import com.cydelix.mobile.android.audio.events.ImageDescriptor

/**
 * The player bar of the list: the item now playing, with its texts and picture, and whether its
 * play/pause button is pressed (playing).
 */
data class PlayerState(
    val visibility: Int = View.GONE,
    val learningText: String = "",
    val referenceText: String = "",
    val isPressed: Boolean = false,
    val imageDescriptor: ImageDescriptor? = null
)
