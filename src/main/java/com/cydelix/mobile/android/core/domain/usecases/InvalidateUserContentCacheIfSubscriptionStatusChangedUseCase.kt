package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

/**
 * Clears cached user content only when the subscription status has changed.
 */
interface InvalidateUserContentCacheIfSubscriptionStatusChangedUseCase {

    /**
     * Invalidates the user content cache if the subscription status changed.
     */
    fun invalidateIfSubscriptionStatusChanged(): Completable
}
