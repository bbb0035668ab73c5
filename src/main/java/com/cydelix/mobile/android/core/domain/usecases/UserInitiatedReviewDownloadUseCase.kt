/*
 * Declares a review download that reports only completion or failure.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

interface UserInitiatedReviewDownloadUseCase{
    fun download(): Completable
}
