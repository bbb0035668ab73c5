/*
 * Holds two lazily built transformers that each turn a ReviewContentTypeSelectionState into a copy
 * with its first four constructor fields replaced, leaving the other fields as they were.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.viewmodels

import com.cydelix.mobile.android.core.common.rx.ValueTransformer as StateTransformer
import com.cydelix.mobile.android.core.presentation.contentselection.models.ReviewContentTypeSelectionState

class ReviewStateTransformerFactory {
    // Copies the state with new values for its first four fields, keeping the rest
    val loadingErrorTransformer: StateTransformer<ReviewContentTypeSelectionState> by lazy {
        StateTransformer<ReviewContentTypeSelectionState> { state -> state.copy(0, 0, 8, 0) }
    }
    /**
     * All four leading fields get 8 here, whereas the loading transformer above sets only the
     * third field to 8.
     */
    val startErrorTransformer: StateTransformer<ReviewContentTypeSelectionState> by lazy {
        StateTransformer<ReviewContentTypeSelectionState> { state -> state.copy(8, 8, 8, 8) }
    }
}
