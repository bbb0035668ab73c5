/*
 * Declares deletion of the stored review session as a Completable.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

interface DeleteReviewSessionUseCase {

    fun delete(): Completable
}
