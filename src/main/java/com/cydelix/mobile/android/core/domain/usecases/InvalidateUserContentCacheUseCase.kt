/*
 * Contract for dropping cached user content, reporting only completion or failure.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

interface InvalidateUserContentCacheUseCase {

    fun invalidate(): Completable
}
