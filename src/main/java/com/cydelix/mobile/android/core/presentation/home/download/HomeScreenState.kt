package com.cydelix.mobile.android.core.presentation.home.download

import com.cydelix.mobile.android.core.presentation.base.models.UiError

/**
 * What the home screen shows: whether the lessons are loading, the error to show (NONE for none),
 * the pager position to scroll to, and the premium, sync and due-vocabulary values the
 * transformers of HomeViewModelTransformerFactory set. A changed state is built with copy() or,
 * from Java, with [toBuilder].
 */
data class HomeScreenState(
    val isLoading: Boolean = false,
    val error: UiError = UiError.NONE,
    val scrollPosition: Int = 0,
    val isPremium: Boolean = false,
    val isSyncing: Boolean = false,
    val hasDueVocabulary: Boolean = false,
    val dueVocabularyCount: Int = 0
) {
    /**
     * Any error other than NONE counts, including one that offers a retry.
     */
    val isError: Boolean
        get() = error != UiError.NONE

    fun toBuilder() = Builder(this)

    /**
     * Only loading, error and scroll position have setters here. The premium, sync and vocabulary
     * fields are kept as they were in the state the builder started from.
     */
    class Builder internal constructor(private var state: HomeScreenState) {
        fun loading(isLoading: Boolean) = apply { state = state.copy(isLoading = isLoading) }

        fun error(error: UiError) = apply { state = state.copy(error = error) }

        fun scrollPosition(scrollPosition: Int) = apply { state = state.copy(scrollPosition = scrollPosition) }

        fun build() = state
    }

    companion object {
        @JvmStatic
        fun builder() = Builder(HomeScreenState())
    }
}
