/*
 * Contract for fetching the SKU list for the current learn language.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Sku
import io.reactivex.Single

interface GetSkusForCurrentLearnLanguageUseCase {
    fun get(): Single<List<Sku>>
}
