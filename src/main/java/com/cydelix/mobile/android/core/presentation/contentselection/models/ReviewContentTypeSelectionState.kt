/*
 * Holds the visibility of the flashcards, writing exercises, loading and separator views, plus a
 * UiError, as one immutable state. The defaults describe loading: only the loading view is VISIBLE
 * and the others are GONE. The nested Builder starts from the same defaults. toBuilder copies
 * every field into a fresh Builder, so a caller can change a few values and build a new state
 * without touching the old one.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.models

import android.view.View
import com.cydelix.mobile.android.core.presentation.base.models.UiError
import com.cydelix.mobile.android.core.presentation.base.models.UiState

data class ReviewContentTypeSelectionState constructor(
        val flashcardsVisibility: Int = View.GONE,
        val writingExercisesVisibility: Int = View.GONE,
        val loadingVisibility: Int = View.VISIBLE,
        val separatorVisibility: Int = View.GONE,
        override val error: UiError = UiError.NONE) : UiState() {

    /**
     * Meets UiState's error-only copy by delegating to the data class copy, which keeps all four
     * visibility values unchanged.
     */
    override fun copy(_error: UiError): ReviewContentTypeSelectionState {
        return copy(error = _error)
    }

    fun toBuilder(): Builder {
        return Builder()
                .setFlashcardsVisibility(flashcardsVisibility)
                .setWritingExercisesVisibility(writingExercisesVisibility)
                .setLoadingVisibility(loadingVisibility)
                .setSeparatorVisibility(separatorVisibility)
                .setError(error)
    }

    companion object {

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        class Builder {

            private var flashcardsVisibility = View.GONE
            private var writingExercisesVisibility = View.GONE
            private var loadingVisibility = View.VISIBLE
            private var separatorVisibility = View.GONE
            /**
             * Null means no error was set; build maps null to UiError.NONE, matching the
             * constructor default.
             */
            private var error: UiError? = null

            fun setFlashcardsVisibility(flashcardsVisibility: Int): Builder {
                this.flashcardsVisibility = flashcardsVisibility
                return this
            }

            fun setWritingExercisesVisibility(writingExercisesVisibility: Int): Builder {
                this.writingExercisesVisibility = writingExercisesVisibility
                return this
            }

            fun setLoadingVisibility(loadingVisibility: Int): Builder {
                this.loadingVisibility = loadingVisibility
                return this
            }

            fun setSeparatorVisibility(separatorVisibility: Int): Builder {
                this.separatorVisibility = separatorVisibility
                return this
            }

            fun setError(uiError: UiError): Builder {
                this.error = uiError
                return this
            }

            /**
             * Visibility values pass through unchecked, so any Int reaches the state;
             * builder().build() equals ReviewContentTypeSelectionState() because every default
             * matches.
             */
            fun build(): ReviewContentTypeSelectionState {
                return ReviewContentTypeSelectionState(
                        flashcardsVisibility,
                        writingExercisesVisibility,
                        loadingVisibility,
                        separatorVisibility,
                        error ?: UiError.NONE
                )
            }

        }
    }

}
