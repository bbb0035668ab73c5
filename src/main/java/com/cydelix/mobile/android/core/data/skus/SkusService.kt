package com.cydelix.mobile.android.core.data.skus

import com.cydelix.mobile.android.core.data.entities.Sku
import io.reactivex.Single

/**
 * Reads the SKUs offered to an application, unwrapped from the response body.
 */
class SkusService(private val apiClient: SkusApiClient) {
    /**
     * The locale, uuid and learn language are nullable and passed on as they are.
     */
    fun getSkus(
        applicationId: String,
        locale: String?,
        uuid: String?,
        learnLanguageAlpha3: String?
    ): Single<List<Sku>> =
        apiClient.get(applicationId, locale, uuid, learnLanguageAlpha3).map { it.skus }
}
