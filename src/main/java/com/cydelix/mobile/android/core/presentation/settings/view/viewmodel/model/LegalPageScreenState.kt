/*
 * Legal page screen state holding a file URL and a UiError, both defaulted by the constructor.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.model

import com.cydelix.mobile.android.core.presentation.base.models.UiError
import com.cydelix.mobile.android.core.presentation.base.models.UiState

data class LegalPageScreenState @JvmOverloads constructor(
    val fileUrl: String = "",
    override val error: UiError = UiError.NONE
) : UiState() {

    /**
     * Replaces only the error and keeps fileUrl unchanged.
     */
    override fun copy(_error: UiError): LegalPageScreenState {
        return copy(error = _error)
    }
}
