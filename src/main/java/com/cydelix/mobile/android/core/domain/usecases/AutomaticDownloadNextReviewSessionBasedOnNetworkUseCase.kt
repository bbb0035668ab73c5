/*
 * Declares a use case that is also Warmable and whose get returns a Completable.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.repositories.warmable.Warmable
import io.reactivex.Completable

interface AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase :
    Warmable {
    fun get(): Completable
}
