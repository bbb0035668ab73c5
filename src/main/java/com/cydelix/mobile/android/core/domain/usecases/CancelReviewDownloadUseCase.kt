/*
 * Declares cancelling the review download, which takes no argument and returns a Completable.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

interface CancelReviewDownloadUseCase {
    fun cancel(): Completable
}
