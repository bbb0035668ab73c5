/*
 * Base screen state holding one error, with copy and an error check.
 */
package com.cydelix.mobile.android.core.presentation.base.models

open class UiState(open val error: UiError = UiError.NONE) {

    open fun copy(error: UiError = this.error): UiState {
        return UiState(error)
    }

    fun hasError(): Boolean {
        // This compares identity, so only the NONE instance itself means no error.
        return error !== UiError.NONE
    }
}
