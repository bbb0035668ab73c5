/*
 * Declares a Retrofit endpoint that fetches learned trainer items as a Single, for one account and
 * learning language under a given locale.
 */
package com.cydelix.mobile.android.core.data.traineritems.net

import com.cydelix.mobile.android.core.data.entities.TrainerItemData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TrainerItemsApiClient {
    /**
     * Each map entry becomes a query parameter, so callers set sorting, paging and since filtering
     * through the map alone.
     */
    @GET("v5/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/learned_items/")
    fun get(
        @Path("locale") locale: String,
        @Path("uuid") uuid: String,
        @Path("learn_language_alpha3") learnLanguageAlpha3: String,
        @QueryMap queryParameters: Map<String, String>
    ): Single<TrainerItemData>
}
