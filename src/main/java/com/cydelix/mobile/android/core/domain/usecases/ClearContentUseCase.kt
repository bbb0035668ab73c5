/*
 * Declares an operation that clears stored content and signals completion.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

interface ClearContentUseCase {
    fun clear(): Completable
}
