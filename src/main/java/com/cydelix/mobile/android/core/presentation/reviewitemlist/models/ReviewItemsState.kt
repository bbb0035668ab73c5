package com.cydelix.mobile.android.core.presentation.reviewitemlist.models

import com.cydelix.mobile.android.core.presentation.base.models.UiError
import com.cydelix.mobile.android.core.presentation.base.models.UiState

/**
 * The review statistics block of the list: the due and total counts, whether they are still
 * loading, and whether a review can be started.
 *
 * @property isDataReady a review session is on the device
 */
data class ReviewItemsState(
    val dueItemsCount: Int = 0,
    val totalItemsCount: Int = 0,
    val isLoading: Boolean = true,
    val isStartEnabled: Boolean = false,
    val isDataReady: Boolean = false,
    override val error: UiError = UiError.NONE
) : UiState() {

    /**
     * Lets shared UiState code swap the error while keeping the counts and flags, through the data
     * class copy.
     */
    override fun copy(_error: UiError): ReviewItemsState {
        return copy(error = _error)
    }
}
