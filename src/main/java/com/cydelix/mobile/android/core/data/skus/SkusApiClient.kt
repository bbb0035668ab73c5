/*
 * Declares a Retrofit endpoint that fetches SKU data for an application id as an RxJava Single.
 */
package com.cydelix.mobile.android.core.data.skus

import com.cydelix.mobile.android.core.data.entities.SkuData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SkusApiClient {
    /**
     * Retrofit leaves null query arguments out of the request, so callers may pass only the
     * application id and add locale, uuid or language filters as needed.
     */
    @GET("v1.0.0/mobile-skus/{applicationId}/")
    fun get(
        @Path("applicationId") applicationId: String,
        @Query("locale") locale: String? = null,
        @Query("uuid") uuid: String? = null,
        @Query("learn_language_alpha3") learnLanguageAlpha3Filter: String? = null
    ): Single<SkuData>
}
