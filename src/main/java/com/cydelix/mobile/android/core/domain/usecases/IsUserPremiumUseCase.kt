/*
 * Declares isPremium(), a Boolean query that emits a single value.
 */
package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Single

interface IsUserPremiumUseCase {
    fun isPremium(): Single<Boolean>
}
