package com.cydelix.mobile.android.core.presentation.reviewitemlist.models

import com.cydelix.mobile.android.core.presentation.base.models.UiError
import com.cydelix.mobile.android.core.presentation.base.models.UiState

/**
 * Represents the state of the screen with the review item list
 *
 * @property totalNumberOfReviewItems total number of review items
 */
data class ReviewItemsListState(
    val totalNumberOfReviewItems: Int = 0,
    override val error: UiError = UiError.NONE
) : UiState() {

    /**
     * Changes only the error and keeps totalNumberOfReviewItems as it is.
     */
    override fun copy(_error: UiError): ReviewItemsListState {
        return copy(error = _error)
    }

    companion object {

        /**
         * Creates a new builder.
         *
         * @return The newly created builder
         */
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        /**
         * Simple java-style builder for the state
         */
        class Builder {
            /**
             * Defaults match the constructor defaults, so an untouched builder builds the same
             * state as ReviewItemsListState().
             */
            private var totalNumberOfReviewItems = 0

            /**
             * Null stands for "not set" and becomes UiError.NONE in build().
             */
            private var error: UiError? = null

            fun totalNumberOfReviewItems(totalNumberOfReviewItems: Int): Builder {
                this.totalNumberOfReviewItems = totalNumberOfReviewItems
                return this
            }

            fun error(error: UiError?): Builder {
                this.error = error
                return this
            }

            fun build() =
                ReviewItemsListState(
                    totalNumberOfReviewItems,
                    error = error ?: UiError.NONE
                )
        }
    }

    /**
     * Copies both fields into a fresh builder, so changes to the builder never touch this state.
     */
    fun toBuilder(): Builder {
        return builder()
            .totalNumberOfReviewItems(totalNumberOfReviewItems)
            .error(error)
    }
}
