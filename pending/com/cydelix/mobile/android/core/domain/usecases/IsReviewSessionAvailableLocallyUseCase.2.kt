/*
 * Declares available(), a Boolean query that emits a single value and takes no arguments.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Single

interface IsReviewSessionAvailableLocallyUseCase {
    fun available(): Single<Boolean>
}
