package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

/**
 * Deletes the locally stored learn language and course content.
 */
interface DeleteOldContentUseCase {
    /**
     * Completes once both content directories have been deleted.
     */
    fun deleteAll(): Completable
}
