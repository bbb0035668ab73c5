/*
 * Invalidates the user content cache by clearing the graph storage.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.learnlanguage.local.GraphStorage
import io.reactivex.Completable

class InvalidateUserContentCacheUseCaseImpl(
    private val graphStorage: GraphStorage
) : InvalidateUserContentCacheUseCase {

    /**
     * Wipes all graph storage entries at once and completes when clearing finishes.
     */
    override fun invalidate(): Completable =
        graphStorage.clearAll()
}
