/*
 * Contract reporting whether a review session can be served from local data.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Single

interface IsReviewSessionAvailableLocallyUseCase {

    fun available(): Single<Boolean>

}
