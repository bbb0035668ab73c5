package com.cydelix.mobile.android.core.presentation.playall

import com.cydelix.mobile.android.core.data.entities.TrainerItem

/**
 * What the play-all service reports: its new state, with the item now playing or the error, if any.
 */
data class ReviewPlayEvent(
    val state: ReviewPlayState,
    val trainerItem: TrainerItem? = null,
    val error: Throwable? = null
)
