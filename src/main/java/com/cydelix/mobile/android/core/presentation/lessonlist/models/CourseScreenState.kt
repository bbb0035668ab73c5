/*
 * Holds the course screen's title, description, loading flag and error as one immutable state. The
 * nested builder assembles that state step by step, and toBuilder seeds a builder from an existing
 * state so a caller can change some fields and build again.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.models

import com.cydelix.mobile.android.core.presentation.base.models.UiError
import com.cydelix.mobile.android.core.presentation.base.models.UiState

data class CourseScreenState(
    val courseTitle: String = "",
    val courseDescription: String = "",
    val isLoading: Boolean = false,
    override val error: UiError = UiError.NONE
) : UiState() {

    companion object {
        @JvmStatic
        fun builder() = Builder()

        class Builder {
            private var title: String = ""
            private var description: String = ""
            private var isLoading = false
            // Never calling setError leaves this uninitialized, which build turns into
            // UiError.NONE.
            private lateinit var error: UiError

            fun setTitle(title: String): Builder {
                this.title = title
                return this
            }

            fun setDescription(description: String): Builder {
                this.description = description
                return this
            }

            fun setIsLoading(isLoading: Boolean): Builder {
                this.isLoading = isLoading
                return this
            }

            fun setError(error: UiError): Builder {
                this.error = error
                return this
            }

            fun build() = CourseScreenState(
                title,
                description,
                isLoading,
                if (::error.isInitialized) error else UiError.NONE
            )
        }
    }

    /**
     * Because toBuilder always sets the error, a round trip keeps the current error instead of
     * resetting it.
     */
    fun toBuilder() = Builder()
        .setTitle(courseTitle)
        .setDescription(courseDescription)
        .setIsLoading(isLoading)
        .setError(error)

    /**
     * The named argument "error" picks the data class's generated copy, not this override.
     */
    override fun copy(_error: UiError): CourseScreenState = this.copy(error = _error)
}
