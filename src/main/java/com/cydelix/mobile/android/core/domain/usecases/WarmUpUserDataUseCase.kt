/*
 * Declares warming up the current user's data, reported as a Completable.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

interface WarmUpUserDataUseCase {
    fun warmUp(): Completable
}
