/*
 * Contract for fetching the SKU list tied to the current learn language, delivered as one result.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Sku
import io.reactivex.Single

interface GetSkusForCurrentLearnLanguageUseCase {

    fun get(): Single<List<Sku>>
}
